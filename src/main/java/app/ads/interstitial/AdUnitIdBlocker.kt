/*
 * Counts ad load failures per ad unit id and blocks an id once its failures with error code 3 or 1
 * reach the banner config's maxFailures. The counts and the blocked set live only in memory. They
 * are wiped when an activity started from the launcher is destroyed, which is why construction
 * registers the object for activity lifecycle callbacks.
 */
package app.ads.interstitial

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.v_2
import com.google.android.gms.ads.LoadAdError
import app.config.AdConfigHolder

class AdUnitIdBlocker(val application: Application) : Application.ActivityLifecycleCallbacks,
    v_2 {

    /**
     * Failure count per ad unit id. Only failures with error code 3 or 1 are counted, and entries
     * are removed only by the launcher reset.
     */
    val failureCounts = mutableMapOf<String, Int>()
    val blockedUnitIds = mutableSetOf<String>()

    companion object {
        var instance: AdUnitIdBlocker? = null
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun recordFailure(adUnitId: String, error: LoadAdError) {
        if (error.code == 3 || error.code == 1) {
            // Despite its name, successCount holds this unit's failure count after the current
            // failure is added.
            val successCount = (failureCounts.getOrDefault(adUnitId, 0) + 1).also {
                failureCounts[adUnitId] = it
            }
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(application)
            }
            val config = AdConfigHolder.instance!!.config?.bannerConfig
            // With no config or no banner config, maxFailures is -1 and no id is ever blocked.
            val maxFailures = config?.maxFailures ?: -1
            // With maxFailures 3, the third counted failure blocks the id. Later failures find it
            // already in the set, so add returns false and nothing more is logged.
            if (maxFailures != -1 && successCount >= maxFailures) {
                if (blockedUnitIds.add(adUnitId)) {
                    Log.d("TAGZ::", "AdMobUnitIdBlocker add $adUnitId to blockedUnitIds size ${blockedUnitIds.size}")
                }
            }
        }
    }

    fun isBlocked(adUnitId: String): Boolean {
        // An empty id is never reported as blocked, whatever the set holds.
        return if (adUnitId.isEmpty()) {
            false
        } else blockedUnitIds.contains(adUnitId)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        val intent = activity.intent
        // A reset happens only for an activity whose intent has the MAIN action and the LAUNCHER
        // category, so closing other screens keeps the blocks.
        if (intent.action == "android.intent.action.MAIN") {
            val categories = intent.categories
            if (categories != null && categories.contains("android.intent.category.LAUNCHER")) {
                Log.d("TAGZ::", "AdMobUnitIdBlocker reset")
                blockedUnitIds.clear()
                failureCounts.clear()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
