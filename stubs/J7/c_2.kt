// Stand-in for an internal class of the myTarget SDK (obfuscated J7.c; not served or not public): only the
// members this app's code uses.
package J7

/** Delivers a successful result's payload to the listener. */
class c_2(val kind: Int, private val listener: G9.l, private val payload: Any?) : Runnable {
    override fun run() {
        listener.onSuccess(payload)
    }
}
