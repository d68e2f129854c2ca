// Stand-in for an internal class of ML Kit face mesh (obfuscated Z8.V; not served or not public): only the
// members this app's code uses.
package Z8

/** Collects named values for an options object's toString; [c] is the first entry. */
class V_2 {
    @JvmField
    var c: Any? = null
}
