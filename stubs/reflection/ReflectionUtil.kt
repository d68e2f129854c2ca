// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package reflection

import descriptors.ClassDescriptor

object ReflectionUtil {
    /** The Java class of a class descriptor; null when it has none. This stand-in knows none. */
    @JvmStatic
    fun toJavaClass(descriptor: ClassDescriptor): Class<*>? = null
}
