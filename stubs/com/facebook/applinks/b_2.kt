// Stand-in for an internal reflection helper bundled in the Facebook SDK (not public in the served jar): only the
// members this app's code calls.
package com.facebook.applinks

object b_2 {
    /** The class itself when it was compiled from Kotlin (it carries kotlin.Metadata), otherwise null. */
    @JvmStatic
    fun a(klass: Class<*>): Any? = if (klass.isAnnotationPresent(Metadata::class.java)) klass else null
}
