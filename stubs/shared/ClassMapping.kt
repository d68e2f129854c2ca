// Stand-in for kotlinx.serialization's internal serializer cache (internal to the library): only the members this app's code calls.
package shared

import reflection.ClassRef
import kotlin.reflect.KClass

object ClassMapping {
    /** The Java class a class reference stands for. */
    @JvmStatic
    fun toJavaClass(ref: ClassRef): Class<*> {
        val value: Any = ref
        return if (value is KClass<*>) value.java else value.javaClass
    }
}
