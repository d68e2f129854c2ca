// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package name

class ClassName(val value: String) {
    companion object {
        @JvmStatic
        fun fromString(value: String) = ClassName(value)
    }
}
