/*
 * Plays three unrelated roles depending on which constructor built it, with primary and secondary
 * typed as Any and cast by the methods that use them. The Application constructor stores a lazy
 * AdConfigStore and a lazy AppOpenManager for loadOpenAd. The holder and banner-loader constructor
 * stores a banner loader and a NativeBackupProvider (or, in mode 3, the holder and the loader) for
 * showNativeAd. The activity constructor stores the activity and a NextAction for the consent
 * callbacks. Where a method casts primary or secondary, an instance from another constructor makes
 * that cast throw ClassCastException.
 */
package app.ads.interstitial

import actions.NextAction
import adconfig.AdConfigStore
import adconfig.AdUnitConfig
import adconfig.PlacementConfig
import analytics.EventLogger
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backup.NativeBackupProvider
import com.veltelix.ads.NativeAdView
import com.google.android.gms.ads.AdView
import com.google.android.ump.FormError
import contracts.AdLoadCallback
import contracts.ConsentApplier
import contracts.LoadedNativeAd
import holders.InterstitialHolder
import listeners.DefaultCallback
import listeners.NativeAdLoadListener
import app.ads2.AppOpenManager
import pool.MenuState
import utils.AdSdkFactory
import java.util.ArrayList
import java.util.HashMap

class OpenAdLoader : ConsentApplier {
    companion object {
        /**
         * Only Factory.get sets this field. Once it is set, later get calls return the same loader
         * whatever context they are given.
         */
        @JvmField
        var instance: OpenAdLoader? = null

        /** Gives out the shared app-open loader. */
        @JvmField
        val factory = Factory()
    }

    /** Creates the shared app-open loader on first use; this also creates the shared AppOpenManager. */
    class Factory {
        /**
         * Using the application context keeps activities out of the cached loader. getInstance
         * runs on every call, even when instance is already set.
         */
        fun get(context: Context): OpenAdLoader {
            val application = context.applicationContext as Application
            BannerLoader.appComponents.getInstance(application)
            return instance ?: OpenAdLoader(application).also { instance = it }
        }
    }

    @JvmField
    val primary: Any
    @JvmField
    val secondary: Any

    constructor(application: Application) {
        // Both values are Lazy, so nothing is created until loadOpenAd first reads them. secondary
        // then resolves the app-open manager from the shared app components.
        primary = lazy {
            if (AdConfigStore.instance == null) {
                AdConfigStore.instance = AdConfigStore(application)
            }
            AdConfigStore.instance!!
        }
        secondary = lazy { BannerLoader.appComponents.getInstance(application).appOpenManager.value }
    }

    constructor(holder: InterstitialHolder, preloadBannerManagement: BannerLoader, mode: Int) {
        // Mode 3 keeps the holder and the banner loader as given, so loader and dependency both
        // return null. Any other mode wraps the holder in a NativeBackupProvider, which the backup
        // path of showNativeAd casts to.
        when (mode) {
            3 -> {
                primary = holder
                secondary = preloadBannerManagement
                lazy { }
                lazy { this }
            }

            else -> {
                primary = preloadBannerManagement
                secondary = NativeBackupProvider(holder, 12)
            }
        }
    }

    /** The native ad holder behind the backup provider (the native ad loader). */
    val loader: Any?
        get() = (secondary as? NativeBackupProvider)?.nativeHolder

    /** The banner loader this loader was built with. */
    val dependency: Any?
        get() = primary as? BannerLoader

    /**
     * In the consent flow the activity is the context for event logging, and nextAction runs after
     * every consent outcome.
     */
    constructor(activity: FragmentActivity, nextAction: NextAction) {
        primary = activity
        secondary = nextAction
    }

    @Suppress("UNCHECKED_CAST")
    fun loadOpenAd(
        listener: MenuState?,
        placementKey: String
    ) {
        // This cast only holds for an instance built with the Application constructor.
        val configLazy = primary as Lazy<AdConfigStore>
        val placements = configLazy.value.currentSettings()?.placements as Map<*, *>?
        val openItemTmp = placements?.get(placementKey) as PlacementConfig?
        val isEnable = openItemTmp?.enabled ?: false
        // An empty group name matches no unit list, so openItem stays null and the load reports an
        // error.
        val key = openItemTmp?.groupName ?: ""
        var openItem: AdUnitConfig? = null
        val settings = configLazy.value.currentSettings()
        // Units are only looked up once settings exist and the store is ready. Otherwise openItem
        // stays null.
        if (settings != null && configLazy.value.isReady()) {
            val units = settings.unitsByGroup as Map<*, *>?
            if (units != null && units.containsKey(key)) {
                val list = units[key] as List<AdUnitConfig>?
                if (list != null) {
                    // For example, a group list of [disabled unit, enabled admob unit] yields the
                    // second unit. An empty or all-disabled list leaves openItem null.
                    openItem = list.firstOrNull { it.enabled }
                }
            }
        }
        if (isEnable && openItem != null) {
            // Only the network of the first enabled unit decides; a non-admob first unit errors
            // even when a later unit is admob. The manager gets the group key, not the placement
            // key.
            if (openItem.network == "admob") {
                (secondary as Lazy<AppOpenManager>).value.loadAd(listener, key)
            } else {
                listener?.onLoadError(NullPointerException("Load open error, open ads does not configured"))
            }
        } else {
            listener?.onLoadError(NullPointerException("Load open error, open ads does not configured"))
        }
    }

    /** Loads the app-open ad of [placementKey]; same as [loadOpenAd]. */
    fun load(listener: MenuState?, placementKey: String) {
        loadOpenAd(listener, placementKey)
    }

    @Suppress("UNCHECKED_CAST")
    fun showNativeAd(
        activity: FragmentActivity,
        adId: String,
        type: String,
        items: ArrayList<AdUnitConfig>,
        viewGroupContainer: ViewGroup,
        adLoader: AdLoadCallback?,
    ) {
        // An empty unit list tries the backup placement first. With no backup placement, control
        // falls through to the normal path, which finds no enabled unit and fails.
        if (items.isEmpty()) {
            val backupProvider = secondary as NativeBackupProvider
            // Show backup ads if main ads not configured.
            if (backupProvider.getBackupPlacement(activity, adId) != null) {
                Log.d("TAG::", "start show backup native ")
                val backUpAdsName = backupProvider.getBackupPlacement(activity, adId)
                if (backUpAdsName == null) {
                    viewGroupContainer.visibility = View.GONE
                    adLoader?.onFailed()
                    Log.d("TAG::", " show backup native No ads available")
                    return
                }

                val holder = backupProvider.nativeHolder
                // The backup is used only when the native holder reports the backup placement as
                // native; otherwise the container is hidden and the load fails.
                if (holder.isNative(backUpAdsName)) {
                    val holderContext = holder.context as Context
                    if (AdConfigStore.instance == null) {
                        AdConfigStore.instance = AdConfigStore(holderContext)
                    }
                    val backUpPlacements =
                        AdConfigStore.instance!!.currentSettings()?.placements as Map<*, *>?
                    val backUpItemConfig = backUpPlacements?.get(backUpAdsName) as PlacementConfig?
                    val isEnabled = backUpItemConfig?.enabled ?: false
                    // The cache is keyed by this group name, while the preload below takes the
                    // backup placement name.
                    val adsKey = backUpItemConfig?.groupName ?: ""
                    val myNativeAd: LoadedNativeAd?
                    if (!isEnabled) {
                        myNativeAd = null
                    } else {
                        val cache = holder.nativeCache as HashMap<String, Any?>
                        // A cached ad is removed as it is taken, so each cached ad is shown at
                        // most once.
                        myNativeAd = if (cache.containsKey(adsKey)) {
                            cache.remove(adsKey) as LoadedNativeAd?
                        } else {
                            null
                        }
                        // A new preload of the backup placement starts whether or not an ad was
                        // found in the cache, refilling it for the next call.
                        holder.preloadNative(activity, backUpAdsName, DefaultCallback(null, 13))
                    }

                    // Check if a cached native ad was found
                    if (myNativeAd == null) {
                        viewGroupContainer.visibility = View.GONE
                        adLoader?.onFailed()
                        Log.d("TAG::", " show backup native No ads available")
                    } else {
                        // Show native ad.
                        val adView = NativeAdView(activity)
                        adView.setup(activity, null)

                        if (AdConfigStore.instance == null) {
                            AdConfigStore.instance = AdConfigStore(activity)
                        }
                        val configPlacements =
                            AdConfigStore.instance!!.currentSettings()?.placements as Map<*, *>?
                        val configItem = configPlacements?.get(backUpAdsName) as PlacementConfig?

                        viewGroupContainer.visibility = View.VISIBLE
                        // The container is emptied first, so the new backup view is its only
                        // child.
                        viewGroupContainer.removeAllViews()
                        viewGroupContainer.addView(adView)

                        // The view is bound with the backup placement's config, which is null when
                        // the placement is missing from settings.
                        adView.bind(configItem, null)

                        myNativeAd.showIn(adView)

                        // The success callback receives null rather than the view.
                        adLoader?.onLoaded(null)
                        Log.d("TAG::", " show backup native success")
                    }

                } else {
                    viewGroupContainer.visibility = View.GONE
                    adLoader?.onFailed()
                    Log.d("TAG::", " show backup native No ads available")
                }
                return
            }

        }

        // Only the first enabled unit is tried here. The full list and this loader are handed to
        // NativeAdLoadListener.
        val item = items.firstOrNull { it.enabled }

        if (item == null) {
            viewGroupContainer.visibility = View.GONE
            adLoader?.onFailed()
            return
        }

        // Only an ADMOB network gets an SDK object. Any other network hides the container and
        // fails.
        val nativeSdk = if (AdNetwork.fromValue(item.network) == AdNetwork.ADMOB) {
            AdSdkFactory.create(item)
        } else {
            null
        }

        if (nativeSdk == null) {
            viewGroupContainer.visibility = View.GONE
            adLoader?.onFailed()
            return
        }

        // The position rule is the same as for banners: the position is passed only for "top" or
        // "bottom" with usePosition set, otherwise null.
        val nativeAd: AdView? = if ((item.position == "top" || item.position == "bottom") && item.usePosition) {
            nativeSdk.loadAd(
                NativeAdLoadListener(
                    adLoader,
                    activity,
                    items,
                    item,
                    this,
                    adId,
                    type,
                    viewGroupContainer
                ), activity, item.position
            )
        } else {
            nativeSdk.loadAd(
                NativeAdLoadListener(
                    adLoader,
                    activity,
                    items,
                    item,
                    this,
                    adId,
                    type,
                    viewGroupContainer
                ), activity, null
            )
        }
        // When loadAd returns a view straight away, it is added here without clearing the
        // container first, unlike the backup path.
        if (nativeAd != null) {
            viewGroupContainer.addView(nativeAd)
        }
    }

    /**
     * Consent failure, a full finish and partial consent each log an event and then run the next
     * action, so the flow continues whatever the outcome.
     */
    override fun onConsentFailed() {
        EventLogger.logEvent(primary as FragmentActivity, "consent_all_failed")
        (secondary as NextAction).run()
    }

    override fun onConsentFinished(refuseAll: Boolean) {
        // A refuse-all finish logs nothing but still runs the next action.
        if (!refuseAll) {
            EventLogger.logEvent(primary as FragmentActivity, "consent_all_success")
        }
        (secondary as NextAction).run()
    }

    override fun onConsentPartial(totalPurposeConsent: Int, totalVendorConsent: Int) {
        // The counts are sent as strings; for example, 3 purposes and 10 vendors become "3" and
        // "10".
        val map = hashMapOf(
            "purpose_amout" to totalPurposeConsent.toString(),
            "vendors_amout" to totalVendorConsent.toString()
        )
        EventLogger.logEvent(primary as FragmentActivity, "consent_some_options", map)
        (secondary as NextAction).run()
    }

    /**
     * A form error skips logging and goes straight to the next action.
     */
    fun onFormError(
        error: FormError
    ) {
        (secondary as NextAction).run()
    }
}
