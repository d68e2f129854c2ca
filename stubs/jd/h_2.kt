// Stand-in for an R8-merged lambda class of the app's build (obfuscated jd.h, not served): only the constructor the
// Chartboost code calls, a target and the merged kind. Kind 13 receives Play services' App Set ID info; the stand-in
// keeps nothing.
package jd

class h_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
