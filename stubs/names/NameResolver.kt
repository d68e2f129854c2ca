// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package names

interface NameResolver {
    fun getString(i: Int): String
    fun getQualifiedClassName(i: Int): String
    fun isLocalClassName(index: Int): Boolean
}
