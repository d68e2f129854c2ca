// Stand-in for an internal class of the Chartboost SDK (obfuscated D4.e; not served): only the members this
// app's code uses.
package D4

/** A privacy standard ([c]) with its consent value ([d]). */
abstract class e_2 {
    @JvmField
    var c: String = ""

    @JvmField
    var d: Any? = null
}
