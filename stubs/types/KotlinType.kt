// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package types

/** A Kotlin type as kotlin-reflect models it. */
abstract class KotlinType {
    abstract fun typeConstructor(): TypeConstructor
}
