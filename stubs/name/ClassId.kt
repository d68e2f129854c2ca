// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package name

class ClassId(val packageFqName: String, val relativeClassName: String) {
    companion object {
        @JvmStatic
        fun create(packageFqName: String, relativeClassName: String) = ClassId(packageFqName, relativeClassName)
    }
}
