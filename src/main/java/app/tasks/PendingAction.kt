package app.tasks

import android.app.Activity
import app.ads2.AppOpenManager

/**
 * A delayed step of the app-open ad flow; kind picks the step.
 *
 * Kind 3 shows the loaded app-open ad of the [target] manager on the [payload] activity. The
 * full-screen callback is attached by the caller before this runs.
 */
class PendingAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        // target must be an AppOpenManager. Any other value throws ClassCastException.
        val manager = target as AppOpenManager
        // With no activity left, or the ad already gone, there is nothing to show.
        val activity = payload as Activity? ?: return
        // A null appOpenAd means nothing is loaded, so nothing is shown.
        manager.appOpenAd?.show(activity)
    }
}
