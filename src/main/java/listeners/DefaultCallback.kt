package listeners

import android.util.Log
import android.view.View
import contracts.AdLoadCallback

/**
 * Load callback for a background preload nobody waits on: the outcome is only logged. [target] is
 * the object the preload was started for, if any.
 */
class DefaultCallback(val target: Any?, val kind: Int) : AdLoadCallback {
    override fun onLoaded(view: View?) {
        // Both outcomes only log, tagged by kind, so nothing waits on them.
        Log.d("TAG::", "preload $kind loaded")
    }

    override fun onFailed() {
        Log.d("TAG::", "preload $kind failed")
    }
}
