// Stand-in for an outside library's posted runnable (not served): only the members this app's code calls.
package runners

import media.StateUpdate

/** Delivers a posted result: a [StateUpdate] value is notified on the thread that runs this. */
class HolderRunnable(val kind: Int, val owner: Any?, val value: Any?) : Runnable {
    override fun run() {
        (value as? StateUpdate)?.onResult()
    }
}
