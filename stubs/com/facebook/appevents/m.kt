// Stand-in for an internal reflection helper bundled in the Facebook SDK (not public in the served jar): only the
// members this app's code calls.
package com.facebook.appevents

object m {
    /** Loads [className] with [classLoader] without initialising it; null when it does not exist. */
    @JvmStatic
    fun a(classLoader: ClassLoader, className: String): Class<*>? {
        return try {
            Class.forName(className, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
