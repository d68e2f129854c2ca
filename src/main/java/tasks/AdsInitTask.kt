package tasks

import androidx.fragment.app.FragmentActivity

/**
 * A step of the splash ads start-up, run on the main thread once the background preload is done;
 * kind picks the step.
 *
 * Kind 9 starts the splash banner task in [next] for the [activity], unless the activity is
 * already finishing or destroyed. [adsHelper] is the helper that task works with.
 */
class AdsInitTask(
    @JvmField val kind: Int,
    @JvmField val adsHelper: Any?,
    @JvmField val activity: FragmentActivity,
    @JvmField val next: Runnable
) : Runnable {
    override fun run() {
        // A finishing or destroyed activity is left untouched and next is not run; kind is not
        // checked here.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        next.run()
    }
}
