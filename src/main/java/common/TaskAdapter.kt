package common

import android.app.Activity
import pool.MenuState

/**
 * Completion of a splash ad load, chosen by kind: once the ad was shown or could not be loaded,
 * run() continues with next (a Runnable). Kind 28 is the open-ad splash: it continues only while
 * the activity is still alive.
 */
class TaskAdapter(
    kind: Int,
    private val next: Any?,
    owner: Any?,
    private val activity: Activity?,
) : MenuState(kind), Runnable {
    init {
        this.owner = owner
    }

    override fun run() {
        when (kind) {
            // Kind 28 drops next when there is no activity or it is finishing, so the flow does
            // not go on from a closed splash.
            28 -> if (activity != null && !activity.isFinishing) (next as? Runnable)?.run()
            else -> (next as? Runnable)?.run()
        }
    }

    /** As the splash's app-open load listener (kind 28): the splash goes on once the load ends. */
    override fun onSuccess(result: Any?) = run()

    /**
     * A failed load continues exactly like a finished one, so the splash never stalls on an error.
     */
    override fun onLoadError(error: Exception) = run()
}
