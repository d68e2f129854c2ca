/*
 * Loads and shows app-open ads, tracking the current activity through activity lifecycle callbacks
 * and trying to show an ad whenever an observed lifecycle reaches ON_START. loadAd resolves a unit
 * key to AdMob unit ids from the stored config and passes them to requestAd. requestAd either
 * reuses a still-valid ad or starts a load whose OpenAdLoadCallback stores the result here.
 * isAdAvailable gates both reuse and display. showAdIfAvailable attaches an AdFullScreenCallback,
 * which clears the ad and reloads the remembered key on dismissal.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.core.AdsStateManager
import app.callbacks.AdResultCallback
import app.config.AdConfigStore
import app.config.NetworkConfig
import app.holder.SnackbarManager
import app.tasks.PendingAction
import app.time.TimeProvider
import app.utils.AdUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenManager(val application: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: AppOpenAd? = null
    var loadCallback: OpenAdLoadCallback? = null
    /**
     * Set from the device clock on each successful load; isAdAvailable measures the ad's age from
     * it.
     */
    var loadTime: Long = 0L
    /**
     * Both a failed show attempt and a dismissal reload this key, so no reload happens before the
     * first loadAd call.
     */
    var unitKey: String? = null
    /**
     * While true, isAdAvailable is always false, so nothing is reused or shown.
     */
    var isDisabled: Boolean = false
    /**
     * Cleared on any activity's destroy, so onStart can pass null to showAdIfAvailable.
     */
    var currentActivity: Activity? = null
    var listener: AdResultCallback? = null

    /** Runs once the app-open ad on screen is dismissed; the splash flow sets it to continue. */
    var onAdDismissed: (() -> Unit)? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * loadAd only reads this set; a key present here makes it fail at once.
     */
    val loadingUnits = LinkedHashSet<String>()

    /**
     * Example: if the key maps to three NetworkConfig entries and two of them have network admob,
     * the two admob unit ids are used in config order, or the fixed test id twice in test mode. A
     * missing config, a disabled store, an absent key or no admob entry leaves the list empty and
     * reports an error.
     */
    fun loadAd(callback: AdResultCallback?, unitKey: String) {
        if (loadingUnits.contains(unitKey)) {
            callback?.onError(NullPointerException("Ads is loading"))
            return
        }
        // Stored before any check, so even a key that fails to resolve becomes the one later
        // reloads use.
        this.unitKey = unitKey
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(application)
        }
        val configStore = AdConfigStore.instance!!
        val config = configStore.loadConfig()
        var unitIds: List<String> = emptyList()
        if (config != null && configStore.isEnabled()) {
            val units = config.adUnits as Map<*, *>?
            if (units != null && units.containsKey(unitKey)) {
                val networks = units[unitKey] as List<*>?
                if (networks != null) {
                    unitIds = networks
                        .filter { (it as NetworkConfig).network == "admob" }
                        .map {
                            if (AdUtils.settings!!.isTestMode) "ca-app-pub-3940256099942544/9257395921"
                            else (it as NetworkConfig).unitId
                        }
                }
            }
        }
        if (unitIds.isEmpty()) {
            callback?.onError(NullPointerException("Ad open does not config"))
            return
        }
        requestAd(unitIds, AdResultCallback(25, callback, this, unitKey))
    }

    /**
     * Only the first id is requested here; the whole list and that id go to SnackbarManager along
     * with this manager. A blank first id fails the same way as an empty list.
     */
    fun requestAd(unitIds: List<String>, callback: AdResultCallback) {
        if (unitIds.isEmpty()) {
            callback.onError(NullPointerException("No ads found"))
            return
        }
        val unitId = unitIds.firstOrNull()
        if (unitId != null && !unitId.isBlank()) {
            val resultCallback = SnackbarManager(callback, unitIds, this, unitId, 5)
            // A usable cached ad is returned without a network request.
            if (isAdAvailable()) {
                val ad = appOpenAd
                if (ad != null) {
                    resultCallback.onSuccess(ad)
                }
            } else {
                loadCallback = OpenAdLoadCallback(this, resultCallback, unitId)
                val request = AdRequest.Builder().build()
                AppOpenAd.load(application, unitId, request, 1, loadCallback!!)
            }
            return
        }
        callback.onError(NullPointerException("No ads found"))
    }

    /**
     * Example: with loadTime 0, the ad stays usable up to 14,399,999 ms and is rejected from
     * 14,400,000 ms. An exception while reading purchase state is printed and treated as ads not
     * blocked.
     */
    fun isAdAvailable(): Boolean {
        var adsBlocked: Boolean
        try {
            if (AdsStateManager.instance == null) {
                AdsStateManager.instance = AdsStateManager(application)
            }
            val stateManager = AdsStateManager.instance!!
            if (!stateManager.currentState().adsDisabled) {
                // Reading the property creates the lazily built store
                stateManager.purchaseStore
                adsBlocked = false
            } else {
                adsBlocked = true
            }
            if (AdsStateManager.instance == null) {
                AdsStateManager.instance = AdsStateManager(application)
            }
            val manager = AdsStateManager.instance!!
            manager.subscriptionStore
        } catch (e: Exception) {
            e.printStackTrace()
            adsBlocked = false
        }
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(application)
        }
        val configStore = AdConfigStore.instance!!
        val enabled = configStore.isEnabled()
        // A loaded ad is kept for at most four hours
        return !(appOpenAd == null || !enabled || TimeProvider.currentTimeMillis() - loadTime >= 14400000L || adsBlocked || isDisabled)
    }

    fun showAdIfAvailable(activity: Activity?) {
        if (!isShowingAd && isAdAvailable()) {
            val callback = AdFullScreenCallback(activity, this)
            val ad = appOpenAd
            if (ad != null) {
                ad.fullScreenContentCallback = callback
            }
            // The PendingAction runs on the main thread after 100 ms, by which time the callback
            // is already attached to the ad.
            Handler(Looper.getMainLooper()).postDelayed(PendingAction(3, this, activity), 100L)
        } else {
            val key = unitKey
            if (key != null) {
                loadAd(null, key)
            }
        }
    }

    /**
     * Created, started, resumed and save-state events all record the activity, so currentActivity
     * is the one most recently seen.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable(currentActivity)
    }

    companion object {
        @JvmField
        var instance: AppOpenManager? = null

        /**
         * Shared by all instances and by AdFullScreenCallback: raised when the ad shows, and
         * lowered on dismissal or on a show failure.
         */
        @JvmField
        var isShowingAd: Boolean = false
    }
}
