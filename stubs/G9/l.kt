// Stand-in for an internal class of the myTarget SDK (obfuscated G9.l; not served or not public): only the
// members this app's code uses.
package G9

/** Told of a delivered result. */
interface l {
    fun onSuccess(payload: Any?)
    fun onFailure(code: Int)
}
