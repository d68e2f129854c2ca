/*
 * Preloads interstitial ads per placement into a pool and shows them later, with a fullscreen
 * native ad as a companion path. Placements in the AdConfigHolder config map to a unit key;
 * loadPlacement and loadFromUnits build a network-specific ad, track the key in loadingUnits and
 * hand results to an AdLoadListener inside an AdSessionContext. show enforces a minimum gap
 * measured from lastShownAt, offers the native path, then uses the pooled ad for the unit key or
 * falls back to the ad pooled under backupPlacement. The display itself runs in coroutines on the
 * main dispatcher.
 */
package app.ads.interstitial

import ads.provider.AdmobInterstitialAd
import android.app.Activity
import android.content.Context
import android.util.Log
import backup.BackupShowRequest
import app.ads.loader.AdLoader2 as LoadableAd
import callback.AdLoadCallback as ShowCallback
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import adconfig.AdConfigHolder
import adconfig.AdUnit
import adconfig.PlacementConfig
import encoding.AdSettings
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mintegral.MintegralInterstitialAd
import session.AdSessionContext
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

class InterstitialPreloader(context: Context) {

    val configStore = AdConfigHolder.getInstance(context)

    /**
     * Loaded ads are keyed by unit key, not by placement, so placements sharing a unit key share
     * one pooled ad.
     */
    val adsPool = HashMap<String, LoadableAd>()
    /**
     * Unit keys with a load started by loadFromUnits; loadPlacement refuses a second load while a
     * key is here.
     */
    val loadingUnits = LinkedHashSet<String>()

    /**
     * Epoch milliseconds read by the interval checks; at 0 the first check always passes, because
     * the current time far exceeds any interval.
     */
    var lastShownAt = 0L
    /**
     * Used as a key into adsPool, so it must hold a unit key; when empty, no backup interstitial
     * can be shown.
     */
    var backupPlacement: String = ""
    var inProgress = false

    companion object {

        /**
         * True when the config is ready, the placement is enabled with a non-empty placementName
         * and a native ad is loaded under that name. Otherwise it is true when a native_backup
         * entry exists and a native ad is loaded under native_backup; that entry's enabled flag is
         * not read.
         */
        fun isAdAvailable(activity: Activity, placement: String): Boolean {
            val configStore = AdConfigHolder.getInstance(activity)
            if (!configStore.isReady()) return false
            val config = configStore.config()
            val item = config?.placements?.get(placement)
            val name = item?.placementName.orEmpty()
            val isEnable = item?.enabled ?: false
            if (!isEnable || name.isEmpty()) return false
            val handler = AdsHelper.getInstance(activity)
            if (handler.loadNativeAds.isLoaded(name)) return true

            val config2 = configStore.config()
            val item2 = config2?.placements?.get("native_backup")
            if(item2 == null) return false
            return handler.loadNativeAds.isLoaded("native_backup")
        }

        /**
         * Uses the same gate as isAdAvailable, apart from the readiness and empty-name checks.
         * callback runs only from the launcher's completion, so when nothing is loaded it is not
         * run here.
         */
        fun showNativeBackup(activity: Activity, placement: String, callback: ShowCallback) {
            val configStore = AdConfigHolder.getInstance(activity)
            val config = configStore.config()
            val placementName = config?.placements?.get(placement)?.placementName
            val name = placementName.orEmpty()
            val handler = FullscreenNativeLauncher(activity, name)

            var isLoaded = false
            val configStore2 = AdConfigHolder.getInstance(activity)
            val config2 = configStore2.config()
            // The gate reads the interstitial placement entry, the same one isAdAvailable checks
            val item2 = config2?.placements?.get(placement)
            // This gate checks the interstitial placement entry, so no entry keyed by the native
            // name is needed for the native ad to show.
            if (item2 == null || !item2.enabled) isLoaded = false
            else {
                val handler2 = AdsHelper.getInstance(activity)
                if (handler2.loadNativeAds.isLoaded(name)) isLoaded = true
                else {
                    val config2 = configStore2.config()
                    val item2 = config2?.placements?.get("native_backup")
                    if (item2 == null) isLoaded = false
                    else {
                        val handler2 = AdsHelper.getInstance(activity)
                        isLoaded = handler2.loadNativeAds.isLoaded("native_backup")
                    }
                }
            }
            if (isLoaded) handler.show(activity) { callback.run() }

        }
    }

    /**
     * Each guard below runs listener and returns without loading; on the load path, listener is
     * instead wrapped in an AdLoadListener with unitKey and this preloader.
     */
    fun loadPlacement(activity: Activity, placement: String, listener: Runnable?) {
        Log.d("AcmePreloadInterstitial", "load $placement")
        val configStore = AdConfigHolder.getInstance(activity)
        val config = configStore.config()
        val item = config?.placements?.get(placement)
        val isEnable = item?.enabled ?: false
        val unitKey = item?.unitKey.orEmpty()
        if (!isEnable || unitKey.isEmpty()) {
            Log.d("AcmePreloadInterstitial", "load: $placement Placement not Enable")
            listener?.run()
            return
        }

        val configStore2 = this.configStore
        val adConfig = configStore2.config()
        if (adConfig == null || !configStore2.isReady()) {
            listener?.run()
            return
        }
        val units = if (unitKey.isNotEmpty()) adConfig.adUnits?.get(unitKey) else null
        if (units == null) {
            Log.d("AcmePreloadInterstitial", "load: $placement - empty collection ")
            listener?.run()
            return
        }
        // The ArrayList constructor copies the elements, so the list given to loadFromUnits is
        // separate from the one in the config map.
        val units2 = ArrayList(units)
        if (units2.isEmpty()) {
            Log.d("AcmePreloadInterstitial", "load: $placement - empty units ")
            listener?.run()
            return
        }
        // An ad already pooled, or a load already running for this unit key, ends the call, so two
        // placements with the same unit key trigger only one load.
        if (adsPool.containsKey(unitKey)) {
            Log.d("AcmePreloadInterstitial", "load: $placement - pools containsKey ")
            listener?.run()
            return
        }
        if (loadingUnits.contains(unitKey)) {
            Log.d("AcmePreloadInterstitial", "load: $placement has unit $unitKey - Reject loading already in progress ")
            listener?.run()
            return
        }
        loadFromUnits(activity, unitKey, units2, AdLoadListener(unitKey, this, listener))
    }

    /**
     * Builds the ad for the first enabled unit only. ADMOB and MINTEGRAL are handled; any other
     * network reports the not-configured error through callback.
     */
    fun loadFromUnits(activity: Activity, unitKey: String, units: ArrayList<AdUnit>, callback: AdLoadListener) {
        val configEntry = units.firstOrNull { it.enabled }
        if (configEntry == null) {
            callback.onError("load ads error, ad was not configured")
            return
        }
        val networkKey = configEntry.networkKey
        val unitId = configEntry.adUnitId
        val network = AdNetwork.fromKey(networkKey)
        val loadable = when (network) {
            AdNetwork.ADMOB -> {
                // AdSettings.testConfig must be set or the !! throws; when its flag is on, fixed
                // literals replace the configured ids.
                val configStore = AdSettings.testConfig!!
                if (configStore.isEnabled) AdmobInterstitialAd("ca-app-pub-3940256099942544/1033173712") else AdmobInterstitialAd(unitId)
            }
            AdNetwork.MINTEGRAL -> {
                val key = AdSettings.testConfig!!
                val testConfig = key
                val placementKey = configEntry.mintegralPlacementKey
                val placementKey2 = placementKey
                if (testConfig.isEnabled) {
                    MintegralInterstitialAd("290653", "462374")
                } else {
                    // A null mintegralPlacementKey falls back to the same first literal that the
                    // test branch uses.
                    MintegralInterstitialAd(placementKey2 ?: "290653", unitId)
                }

            }
            else -> null
        }
        if (loadable == null) {
            callback.onError("load ads error, Ad was not configured")
            return
        }
        if (!loadingUnits.contains(unitKey)) {
            loadingUnits.add(unitKey)
            Log.d("AcmePreloadInterstitial", "loadAdsByUnitKey: add $unitKey to loading queue")
        }
        // attach starts the load; the AdSessionContext carries callback, units, the chosen entry
        // and unitKey to whatever handles the result.
        loadable.attach(activity, AdSessionContext(callback, activity, this, units, configEntry, unitKey))
    }

    fun show(activity: Activity, placement: String, preLoadAfterShow: Boolean, listener: ShowCallback) {
        Log.d("InterstitialAds", "show $placement")
        val config = AdConfigHolder.getInstance(activity).config()
        val item = config?.placements?.get(placement)
        val adConfig = configStore.config()
        // The gap comes from bannerConfig.interval in seconds, 30 when missing. Example: 30 gives
        // 30000 ms, and a last show 12000 ms ago makes 12000 < 30000, so listener runs and nothing
        // is shown.
        val interval = adConfig?.bannerConfig?.interval ?: 30
        val intervalMs = interval * 1000L
        // With no placement entry, delaySeconds defaults to 1 (1000 ms) and skipInterval to false.
        val delay = item?.delaySeconds ?: 1
        val delayMs = delay * 1000L
        val immediateShow = item?.skipInterval ?: false
        val isEnable = item?.enabled ?: false
        val unitKey = item?.unitKey.orEmpty()
        if (!AdConfigHolder.getInstance(activity).isReady()) {
            listener.run()
            return
        }
        if (!isEnable || unitKey.isEmpty()) {
            listener.run()
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastShownAt < intervalMs) {
            listener.run()
            return
        }
        // When this is true, the native ad is shown, and the same Boolean is still passed into the
        // interstitial paths below.
        val listCount = isAdAvailable(activity, placement)
        if (listCount) { showNativeBackup(activity, placement, listener) }
        else {
            // Splash skips this step. For other placements with a non-empty placementName, a
            // native load is requested for that name and for native_backup, each only when it is
            // not already loaded.
            if (placement != "splash") {
                Log.d("TAGZ::", "loadBackupNativeFSN: $placement")
                val pLoader = AdsHelper.getInstance(activity)
                val placementName = AdConfigHolder.getInstance(activity).config()?.placements?.get(placement)?.placementName.orEmpty()
                val loadNativeAds = pLoader.loadNativeAds
                val isPlacementAvailable = loadNativeAds.isLoaded(placementName)
                val isBackupLoaded = loadNativeAds.isLoaded("native_backup")
                if (placementName.isNotEmpty()) {
                    if (!isPlacementAvailable) loadNativeAds.load(activity, placementName, null)
                    if (!isBackupLoaded) loadNativeAds.load(activity, "native_backup", null)
                }
            }
        }
        if (adsPool.containsKey(unitKey)) {
            Log.d("AcmePreloadInterstitial", "show: adsPool contain key $unitKey ")
            val adsPoolInstance = adsPool[unitKey]
            if (adsPoolInstance == null) {
                listener.run()
                return
            }
            // Display is left to showPreloadedAd on the main dispatcher; show returns at once, so
            // listener is not run here on this path.
            GlobalScope.launch(Dispatchers.Main) {
                showPreloadedAd(immediateShow, delayMs, activity, adsPoolInstance, this@InterstitialPreloader, preLoadAfterShow, placement, listCount, listener, unitKey)
            }
            return
        }

        val configQued = AdConfigHolder.getInstance(activity).config()?.placements?.get(placement)?.enabled ?: false

        // With no pooled ad, an enabled placement optionally starts a preload for the next call
        // and then tries the backup interstitial. Otherwise it posts the dismiss event when the
        // native check passed, instead of running listener.
        if (configQued) {
            Log.d("AcmePreloadInterstitial", "showBackup: ")
            if (preLoadAfterShow) loadPlacement(activity, placement, null)
            showBackupInterstitial(activity, listCount, listener)
        } else {
            Log.d("AcmePreloadInterstitial", "no ads loaded: ")
            if (listCount) EventBus.getDefault().post(OnInterstitialAdDismiss())
            else listener.run()
        }
    }

    /**
     * Fails through BackupShowRequest when nothing is pooled under backupPlacement or the gap has
     * not passed. Delay and skipInterval come from the full_backup entry, defaulting to 1 second
     * and false, while the gap uses the same bannerConfig interval as show.
     */
    fun showBackupInterstitial(activity: Activity, preLoadAfterShow: Boolean, listener: ShowCallback) {
        val backupRequest = BackupShowRequest(activity, preLoadAfterShow, listener)
        Log.d("InterstitialAds", "showBackupInterstitialInNeed")
        if (backupPlacement.isEmpty() || !adsPool.containsKey(backupPlacement)) {
            backupRequest.fail("No ad loaded")
            return
        }
        Log.d("InterstitialAds", "showBackupInterstitialInNeed success $backupPlacement")
        val configStore = AdConfigHolder.getInstance(activity)
        val config = configStore.config()
        val item = config?.placements
        val adsPoolInstance = adsPool[backupPlacement]
        if (adsPoolInstance == null) {
            backupRequest.fail("No ad loaded")
            return
        }
        val bn = item?.get("full_backup")
        val immediateShow = bn?.skipInterval ?: false
        val delay = bn?.delaySeconds ?: 1
        val delayMs = delay * 1000L
        val bnd = this.configStore.config()?.bannerConfig?.interval ?: 30
        val intervalMs = bnd * 1000L
        val now = System.currentTimeMillis()
        if (now - lastShownAt < intervalMs) {
            backupRequest.fail("Interval does not matches")
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            showBackupAd(immediateShow, delayMs, activity, adsPoolInstance, this@InterstitialPreloader, preLoadAfterShow, backupRequest)
        }
    }

    /**
     * Skips the readiness, enabled and interval checks that show makes; the enabled flag goes to
     * showDirectAd as configQued.
     */
    fun showDirect(activity: Activity, placement: String, preLoadAfterShow: Boolean, listener: ShowCallback) {
        Log.d("InterstitialAds", "show direct $placement")
        val configStore = AdConfigHolder.getInstance(activity)
        val config = configStore.config()
        // A missing placement yields DefaultPlacements.empty, so item is null only when the config
        // or its placements map is null.
        val item = config?.placements?.getOrDefault(placement, DefaultPlacements.empty) as PlacementConfig?
        val delayInSeconds = item?.delaySeconds ?: 1
        val delayMs = delayInSeconds * 1000L
        val immediateShow = item?.skipInterval ?: false
        val configQued = item?.enabled ?: false
        GlobalScope.launch(Dispatchers.Main) {
            showDirectAd(activity, listener, item, configQued, immediateShow, delayMs, this@InterstitialPreloader, placement, preLoadAfterShow)
        }
    }
}
