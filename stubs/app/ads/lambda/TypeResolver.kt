// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.ads.lambda

class TypeResolver(@JvmField val context: Context) {
    class Context(@JvmField val nameResolver: Any, @JvmField val components: Any, @JvmField val typeTable: Any)
}
