/*
 * Drives the app's ad flows (native, banner, interstitial, rewarded and splash ads), plus the
 * remote ad config fetch and a consent check. One shared instance from getInstance owns the
 * loaders, which are built lazily except the native loader and the banner controller. Most public
 * methods forward to the native ad loader, the banner controller or the splash interstitial
 * preloader. Banner checks read AdConfigProvider, while splash and placement checks read the
 * AdConfigHolder singleton, which is created on first use. The splash path is showSplashAd: it
 * reads the splash type, shows an interstitial or app-open ad, then runs fallbackAction, and
 * onActivityResumed repeats it while showPending is set.
 */
package app.ads.interstitial

import adconfig.AdConfigHolder
import adconfig.AdType
import adconfig.AdUnit
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AppOpenManager
import banner.BannerCallback
import callback.AdLoadCallback
import com.veltelix.ads.NativeAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import helpers.AdConfigProvider
import listener.ConfigLoadListener
import nativead.NativeAdLoader
import remoteconfig.RemoteConfigFetcher
import remoteconfig.RemoteConfigTaskListener

class AdsHelper(context: Context) {
    @get:JvmName("splashManagerValue")
    private val splashManager by lazy { InterstitialPreloader(context) }
    /**
     * Banner cache behind bannerLoader; the same instance is handed to each OpenAdLoader, so
     * building AdsHelper builds it at once.
     */
    private val cache by lazy { BannerLoader(context) }
    private val splashCache by lazy { SplashAdCache(context) }
    /**
     * Built eagerly, because the banner controller below needs it during construction.
     */
    val adRepository = NativeAdLoader(context)

    /**
     * Banner controller used by loadAndShowBanner; its primary is expected to be the BannerLoader
     * cache when banner caching is on.
     */
    private val bannerController = OpenAdLoader(adRepository, cache, 2)

    init {
        // A second loader is built but never kept.
        OpenAdLoader(adRepository, cache, 3)
    }

    private val debugLazy by lazy { DebugStore(context) }

    init {
        lazy { DebugNativeAdCache(context) }
        lazy { DebugNativeBannerState() }
    }

    private val consentLazy by lazy { DebugNativeAdsFlow(context) }
    val consentHelper by lazy { ConsentUtils() }

    var initialized = true
    var fallbackAction: Runnable? = null
    /**
     * While true, every onActivityResumed call runs showSplashAd again; nothing in this class
     * resets it.
     */
    var showPending = false

    /** Runs when the splash ad step is over (ad shown and closed, or no ad). */
    var onSplashFinished: Runnable? = null

    /** Whether the splash uses an app-open ad rather than an interstitial. */
    var usesOpenAdSplash = false

    /** Whether the splash banner has loaded. */
    var bannerLoaded = false

    /** The native ad loader, under the names other screens use for it. */
    val nativeAds: NativeAdLoader
        get() = adRepository
    val nativeAdLoader: NativeAdLoader
        get() = adRepository
    val loadNativeAds: NativeAdLoader
        get() = adRepository

    /** The interstitial loader of the splash and other placements: the splash manager. */
    val interstitialPreloader: InterstitialPreloader
        get() = splashManager

    /**
     * Two loaders of one class that differ only in the boolean flag; each is built on first
     * access.
     */
    val rewardedAdLoader by lazy { RewardedCollectionLoader(context, false) }
    val rewardedInterstitialLoader by lazy { RewardedCollectionLoader(context, true) }

    /** The banner loader that preloads and caches banners per placement group. */
    val bannerLoader: BannerLoader
        get() = cache

    fun showNativeAd(fragment: Fragment, handler: Handler, placementId: String?, nativeAdView: NativeAdView?) {
        loadNativeAdWithHandler(fragment, handler, placementId, nativeAdView)
    }

    fun loadBanner(activity: FragmentActivity, container: ViewGroup, placementId: String, callback: BannerCallback?) {
        loadAndShowBanner(activity, container, placementId, callback)
    }

    fun hasSplashInterstitial(): Boolean = hasSplashAd()

    /** Stops app-open ads from showing over the current screen (the counterpart of showInterstitialSplash). */
    fun unregisterInterstitial(activity: Activity) {
        removeAppOpenObserver(activity)
    }

    /**
     * Passes the caller's handler through; the overload below sends null in its place.
     */
    fun loadNativeAdWithHandler(
        fragment: Fragment, handler: Handler, placementId: String?, nativeAdView: NativeAdView?
    ) {
        adRepository.loadNativeAd(
            fragment,
            handler,
            placementId,
            nativeAdView,
            true,
        )
    }


    fun loadNativeAd(
        fragment: Fragment, view: NativeAdView, placementKey: String
    ) {
        adRepository.loadNativeAd(
            fragment,
            null,
            placementKey,
            view,
            true,
        )
    }


    /** Loads the native ad of [placementKey] in the background; [callback] runs once the load ends. */
    fun loadNativeAd(activity: Context, placementKey: String, callback: Runnable) {
        loadInterstitial(activity, placementKey, callback)
    }

    /**
     * Runs on each resume, so a splash show left pending is replayed once the activity is back in
     * front.
     */
    fun onActivityResumed(activity: Activity) {
        initialized = true
        if (showPending) {
            showSplashAd(activity)
        }
    }

    /**
     * Loads placementId through the native ad loader (adRepository) and wraps callback so it runs
     * when the load reports back.
     */
    fun loadInterstitial(activity: Context, placementId: String, callback: Runnable) {
        adRepository.load(
            activity,
            placementId
        ) { callback.run() }
    }

    /**
     * True only for consent status 1 (not required) or 3 (obtained); every other status returns false.
     */
    fun isConsentObtained(activity: FragmentActivity): Boolean {
        consentHelper
        val consentStatus = UserMessagingPlatform.getConsentInformation(activity).consentStatus
        return consentStatus == 1 || consentStatus == 3
    }

    /**
     * Registers the app-open manager with the process lifecycle without showing an ad right away.
     */
    fun showInterstitialSplash(activity: Activity) {
        // Only the interstitial splash type registers the app-open manager; an open or unset type
        // leaves it untouched.
        if (getSplashAdType(activity) != AdType.INTERSTITIAL) {
            return
        }
        val components = BannerLoader.appComponents
        // isDisabled stays true while the observer is added and is cleared afterwards, because
        // addObserver replays the current lifecycle state to a new observer, which must not
        // trigger an app-open show.
        components.getInstance(activity).appOpenManager.value.isDisabled = true
        components.getInstance(activity)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenManager.instance!!)
        components.getInstance(activity).appOpenManager.value.isDisabled = false
    }

    /**
     * Validates the placement and its ad units, then either serves a cached banner view or has the
     * banner controller load one into container. Every failure calls callback.onFailed; the first
     * check leaves container visibility alone, and the later ones hide it.
     */
    fun loadAndShowBanner(
        activity: FragmentActivity,
        container: ViewGroup,
        placementId: String,
        callback: BannerCallback?
    ) {
        val loader = bannerController
        val placement = AdConfigProvider.get(activity).config?.placements?.get(placementId)
        val enabled = placement?.enabled ?: false
        val unitId = placement?.unitId ?: ""
        // A missing placement reads as disabled with an empty unit id, so it fails here before the
        // global enabled check.
        if (!enabled || unitId.isEmpty()) {
            callback?.onFailed()
            return
        }
        Log.d("TAG::", "loadAndShowBanner: $unitId")
        val config = AdConfigProvider.get(activity).config
        if (!AdConfigProvider.get(activity).isEnabled() || config == null) {
            container.visibility = View.GONE
            callback?.onFailed()
            return
        }
        val adUnitsById = config.adUnits
        // The placement's unitId keys into config.adUnits and yields the list of ad units to try
        // for that id.
        val adUnits = if (unitId.isNotEmpty() && adUnitsById != null && adUnitsById.containsKey(unitId)) {
            adUnitsById[unitId]!!
        } else {
            null
        }
        if (adUnits == null) {
            container.visibility = View.GONE
            callback?.onFailed()
            return
        }
        // A fresh copy, so changes made to it downstream never reach the config's own list.
        val orderedUnits = ArrayList<AdUnit>()
        orderedUnits.addAll(adUnits)
        // At least one enabled unit is needed; for example, a list of two units that are both
        // disabled fails here.
        if (orderedUnits.isEmpty() || orderedUnits.none { it.enabled }) {
            callback?.onFailed()
            container.visibility = View.GONE
            return
        }
        val settings = config.settings
        // The splash banner always loads live and never uses the cache, even with cacheBanner on.
        if (settings != null && settings.cacheBanner && placementId != "banner_splash") {
            // Serve a preloaded banner (or the backup one) and queue the next loads.
            val bannerCache = loader.primary as BannerLoader
            // Cache lookups use the banner cache's own settings store, which can differ from the
            // provider config checked above.
            val cachedPlacements = bannerCache.adConfigStore.currentSettings()?.placements
            val bannerPlacement = cachedPlacements?.get(placementId)
            val bannerEnabled = bannerPlacement?.enabled ?: false
            val bannerUnitId = bannerPlacement?.unitId ?: ""
            var view: View? = null
            if (bannerEnabled && bannerUnitId.isNotEmpty()) {
                val banners = bannerCache.viewCache
                view = banners[bannerUnitId]
                if (view != null) {
                    // Taking a cached view removes it and starts a reload of that placement, so a
                    // later call can find a fresh view.
                    banners.remove(bannerUnitId)
                    bannerCache.loadPlacementAd(null, activity, placementId)
                } else {
                    // On a miss the backup placement's cached banner is tried: if it is present,
                    // it is shown and both the backup and this placement are reloaded.
                    val backupPlacement = cachedPlacements?.get("banner_backup")
                    val backupEnabled = backupPlacement?.enabled ?: false
                    val backupUnitId = backupPlacement?.unitId ?: ""
                    if (backupEnabled && backupUnitId.isNotEmpty()) {
                        view = banners[backupUnitId]
                        if (view != null) {
                            banners.remove(backupUnitId)
                            bannerCache.loadPlacementAd(null, activity, "banner_backup")
                            bannerCache.loadPlacementAd(null, activity, placementId)
                        } else {
                            // Neither view is cached, so both loads are queued and this call fails
                            // now; a later call may find them ready.
                            bannerCache.loadPlacementAd(null, activity, placementId)
                            bannerCache.loadPlacementAd(null, activity, "banner_backup")
                        }
                    }
                }
            }
            if (view != null) {
                container.visibility = View.VISIBLE
                (view.parent as? ViewGroup)?.removeAllViews()
                // addView throws if the view still has a parent, which is why the view's old
                // parent is emptied just before.
                container.addView(view)
                callback?.onLoaded(view)
                return
            }
            // Also reached when the cached placement is disabled or has no unit id; in that case
            // no load is queued.
            callback?.onFailed()
            return
        }
        // Without banner caching, the controller loads from the ordered units itself and reports
        // through callback.
        container.visibility = View.VISIBLE
        loader.showNativeAd(activity, placementId, unitId, orderedUnits, container, callback)
    }

    /**
     * Fetches and activates Firebase Remote Config; the fetch handler's onFetched hook then
     * updates the shared AdConfigHolder from the fetcher and notifies callback.
     */
    fun fetchRemoteConfig(activity: Activity, callback: ConfigLoadListener?) {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(activity)
        }
        val configHolder = AdConfigHolder.instance!!
        val fetcher = RemoteConfigFetcher()
        val fetchHandler = fetcher.handler
        // The hook is set before the fetch starts, so it is in place whenever the task reports
        // back.
        fetchHandler.onFetched = {
            configHolder.update(activity, fetcher)
            callback?.onConfigLoaded()
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        // Success, failure and completion all report to the same handler; when onFetched fires is
        // up to that handler.
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { fetchHandler.onSuccess(it) }
            .addOnFailureListener(RemoteConfigTaskListener(fetchHandler))
            .addOnCompleteListener(RemoteConfigTaskListener(fetchHandler))
    }

    fun getSplashManager(): InterstitialPreloader {
        return splashManager
    }

    /**
     * True only when the preloader's pool holds an entry under the splash placement's unit id.
     */
    fun hasSplashAd(): Boolean {
        val manager = getSplashManager()
        val placement = manager.configStore.config?.placements?.get("splash")
        val splashAdUnitId = placement?.unitId ?: ""
        if (!manager.adsPool.containsKey(splashAdUnitId)) {
            val ads = splashCache.ads
            // Any non-null "splash" entry here fails the type cast.
            if (ads.containsKey("splash") && ads["splash"] != null) {
                throw ClassCastException()
            }
            return false
        }
        return true
    }

    /**
     * Shows the splash ad matching the configured splash type, then runs [fallbackAction].
     */
    fun showSplashAd(activity: Activity) {
        // A null type (splash placement missing, disabled or of unknown kind) just runs
        // fallbackAction.
        when (getSplashAdType(activity)) {
            AdType.INTERSTITIAL -> {
                // fallbackAction is captured now, so a later reassignment does not change where
                // this show continues.
                val next = fallbackAction
                if (hasSplashAd()) {
                    val adCallback = AdLoadCallback({ next?.run() }, 2)
                    // An active splash placement shows its loaded ad directly (no interval rule).
                    // Otherwise the interval and native-backup rules of show apply.
                    if (isPlacementEnabled(activity, "splash")) {
                        getSplashManager().showDirect(activity, "splash", false, adCallback)
                    } else {
                        getSplashManager().show(activity, "splash", false, adCallback)
                    }
                } else {
                    next?.run()
                }
            }
            AdType.OPEN -> {
                val next = fallbackAction
                val components = BannerLoader.appComponents
                val appOpenManager = components.getInstance(activity).appOpenManager.value
                // No loaded app-open ad, so the flow continues at once.
                if (!appOpenManager.isAdAvailable()) {
                    next?.run()
                } else {
                    components.getInstance(activity)
                    // The dismiss hook clears itself before continuing, so it runs once per show.
                    AppOpenManager.instance!!.onAdDismissed = {
                        clearAppOpenCallback(activity)
                        next?.run()
                    }
                    components.getInstance(activity)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenManager.instance!!)
                    components.getInstance(activity)
                    AppOpenManager.instance!!.showAdIfAvailable(activity)
                }
            }
            else -> fallbackAction?.run()
        }
    }

    fun clearAppOpenCallback(activity: Activity) {
        BannerLoader.appComponents.getInstance(activity)
        AppOpenManager.instance!!.onAdDismissed = null
    }

    fun removeAppOpenObserver(activity: Activity) {
        // Only the interstitial type removes the observer, matching showInterstitialSplash, which
        // adds it only for that type; the observer added by showSplashAd for the open type stays
        // registered.
        if (getSplashAdType(activity) == AdType.INTERSTITIAL) {
            BannerLoader.appComponents.getInstance(activity)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(AppOpenManager.instance!!)
        }
    }

    companion object {
        @JvmField
        var instance: AdsHelper? = null

        /** The helper used for interstitials; the same kind of shared helper as [instance]. */
        @JvmField
        var interstitialAdsHelper: AdsHelper? = null

        /** The shared helper, created with [context] on first use. */
        @JvmStatic
        fun getInstance(context: Context): AdsHelper {
            // Created without locking; the first context passed is the one kept, and later ones
            // are ignored.
            if (instance == null) {
                instance = AdsHelper(context)
            }
            return instance!!
        }

        @JvmStatic
        fun addShimmer(layout: LinearLayout): ShimmerFrameLayout = createShimmer(layout)

        @JvmStatic
        fun createShimmer(layout: LinearLayout): ShimmerFrameLayout {
            // Builds a started shimmer container holding one placeholder text view, adds it to
            // layout and returns it.
            val shimmer = ShimmerFrameLayout(layout.context)
            shimmer.layoutParams = FrameLayout.LayoutParams(-1, -2)
            shimmer.startShimmer()
            layout.addView(shimmer)
            val placeholder = TextView(layout.context)
            placeholder.layoutParams = ViewGroup.LayoutParams(
                -1,
                layout.context.resources.getDimensionPixelSize(2131165369)
            )
            placeholder.setBackgroundColor(-7829368)
            shimmer.addView(placeholder)
            return shimmer
        }

        @JvmStatic
        fun isPlacementEnabled(
            context: Activity, placementId: String
        ): Boolean {
            // Creates the shared config holder on demand, so this works before fetchRemoteConfig
            // has run.
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(context)
            }
            // Reads active, not enabled; a missing config or placement reads as false.
            return AdConfigHolder.instance!!.config?.placements?.get(
                placementId
            )?.active ?: false
        }

        /**
         * Picks the splash ad type from the splash placement's ad unit id; null when the placement
         * is missing or disabled, or the id names neither type.
         */
        @JvmStatic
        fun getSplashAdType(context: Activity): AdType? {
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(context)
            }
            val placement = AdConfigHolder.instance!!.config?.placements?.get("splash")
            // For example, unit id "splash_open" gives OPEN, and "open_full" also gives OPEN
            // because "open" is checked first.
            if (placement == null || !placement.enabled) return null
            val id = placement.unitId
            return when {
                id.contains("open") -> AdType.OPEN
                id.contains("full") -> AdType.INTERSTITIAL
                else -> null
            }
        }
    }
}
