// Stand-in for the Chartboost SDK's compiler-made when-mapping of its error codes (not served): only the member
// this code reads. Error code n (ordinal n - 1) maps to case n.
package app.ads

object AdErrorTypeMap {
    @JvmField
    val mapping: IntArray = IntArray(9) { it + 1 }
}
