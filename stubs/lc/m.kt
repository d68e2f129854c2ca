// Stand-in for an internal class of kotlin-reflect (obfuscated lc.m; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package lc

/** Collects a method's parameters and return type for a signature. */
class m(@JvmField val a: String, val owner: Any?) {
    /** Parameters: descriptor and qualifier pairs. */
    @JvmField
    val b = ArrayList<Pair<String, n_2?>>()

    /** The return type: descriptor and qualifier. */
    @JvmField
    var c: Pair<String, n_2?> = Pair("V", null)
}
