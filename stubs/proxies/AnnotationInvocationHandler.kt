// Stand-in for kotlin-reflect's synthetic invocation handler of createAnnotationInstance (not nameable in the served
// kotlin-reflect): answers annotationType, toString, hashCode, equals and the attribute methods.
package proxies

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AnnotationInvocationHandler(
    private val annotationClass: Class<*>,
    private val attributes: Map<String, Any>?,
    private val toStringLazy: Lazy<String>,
    private val hashCodeLazy: Lazy<Int>,
    private val methods: List<Method>,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "annotationType" -> annotationClass
        "toString" -> toStringLazy.value
        "hashCode" -> hashCodeLazy.value
        "equals" -> {
            val other = args?.singleOrNull()
            // Array attributes compare by reference here; kotlin-reflect compares them by content.
            other is Annotation && other.annotationClass.java == annotationClass &&
                methods.all { m -> m.invoke(other) == attributes?.get(m.name) }
        }
        else -> attributes?.get(method.name)
            ?: throw IllegalStateException("Method is not supported: $method (args: ${args.orEmpty().toList()})")
    }
}
