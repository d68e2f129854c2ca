package common

import android.app.Activity

/**
 * Completion of a splash ad load, chosen by kind: once the ad was shown or could not be loaded,
 * run() continues with next (a Runnable). Kind 28 is the open-ad splash: it continues only while
 * the activity is still alive.
 */
class TaskAdapter(
    private val kind: Int,
    private val next: Any?,
    private val owner: Any?,
    private val activity: Activity?,
) : Runnable {
    override fun run() {
        when (kind) {
            28 -> if (activity != null && !activity.isFinishing) (next as? Runnable)?.run()
            else -> (next as? Runnable)?.run()
        }
    }
}
