// Points the name this app's code uses at the served Kotlin class reference (kotlin.reflect.KClass).
package reflection

typealias ClassRef = kotlin.reflect.KClass<*>
