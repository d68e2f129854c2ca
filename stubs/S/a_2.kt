// Stand-in for an internal class of the myTarget SDK (obfuscated S.a; not served or not public): only the
// members this app's code uses.
package S

/** Delivers a failed result's code to the listener. */
class a_2(private val listener: G9.l, private val code: Int, val kind: Int) : Runnable {
    override fun run() {
        listener.onFailure(code)
    }
}
