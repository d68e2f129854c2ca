// Stand-in for an internal class of kotlin-reflect (obfuscated Db.k; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Db

/** A computation of the owner, selected by [kind]. */
class k_2(val owner: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(key: Any?): Any = throw UnsupportedOperationException("kotlin-reflect is not served")
}
