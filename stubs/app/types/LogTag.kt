// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.types

abstract class LogTag : SupertypeReference {
    abstract val annotations: Iterable<Any?>
    abstract fun replaceAttributes(newAttributes: TypeAttributes): LogTag
    abstract fun markNullable(newNullability: Boolean): LogTag
    abstract fun renderedName(): String
    abstract fun arguments(): List<Any?>
    abstract fun isMarkedNullable(): Boolean
}
