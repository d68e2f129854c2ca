// Stand-in for kotlinx-serialization's internal PrimitiveArrayBuilder (its members are internal): only the members this app's code overrides.
package collections

abstract class PrimitiveArrayBuilder {
    abstract fun getSize(): Int
    abstract fun ensureCapacity(minCapacity: Int)
    abstract fun toArray(): Any
}
