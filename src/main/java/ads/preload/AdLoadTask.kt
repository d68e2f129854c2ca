/*
 * Packs up to five untyped arguments and an integer selector into one Runnable, so that many
 * unrelated deferred actions can share a single class. run() switches on kind, casts the fields
 * back to the types that action needs, and performs it. In the splash flow, kind 9 wraps the
 * splash callback and builds a kind 1 task, then hands it through AdsInitTask to a PreloadRoutine
 * launched on the IO dispatcher. Kind 1 shows the splash banner, preloads every placement group
 * read from the shared AdConfigHolder singleton, and starts the splash ad, which finally runs the
 * stored completion.
 */
package ads.preload

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.interstitial.AdLoadCallback
import app.ads.interstitial.AdsHelper
import app.ads.LoadResultHandler
import app.ads.interstitial.OpenAdLoader
import app.ads.PreloadRoutine
import app.ads2.AppOpenManager
import callbacks.SdkCallback
import com.applovin.impl.Z2_2
import com.applovin.impl.ie
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.y4_2
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.team.app.android.ui.fragments.splash.SplashFragment
import com.inmobi.media.N1_2
import com.inmobi.media.S1_2
import com.inmobi.media.T1_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.l
import common.TaskAdapter
import adconfig.AdConfigHolder
import adconfig.AdType
import adconfig.PlacementConfig
import adconfig.BannerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import deferred.DeferredAction
import helpers.ConfigFormatter
import helpers.ViewUtils
import nativead.NativeAdLoader
import org.json.JSONObject
import reward.RewardLoadCallback
import rewardinter.RewardInterLoadCallback
import security.PublicKeyFetcher
import splash.SplashCallback
import tasks.AdsInitTask
import util.CallbackWrapper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions; [kind] selects the action
 * and the remaining fields carry its arguments.
 */
class AdLoadTask(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val key: Any?,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Splash entry point. The arguments are reordered into the primary slots: adsHelper becomes
     * owner, callback becomes payload, activity becomes extra, fragment becomes key and layout
     * becomes target. The kind is fixed at 9, and these slots match the casts the kind 9 branch
     * performs.
     */
    constructor(
        callback: SplashCallback,
        adsHelper: AdsHelper,
        activity: FragmentActivity,
        fragment: SplashFragment,
        layout: LinearLayout,
    ) : this(adsHelper, callback, activity, fragment, layout, 9)

    /**
     * Accepts the key second, typed as String, and moves it into the primary key slot while
     * leaving the other arguments in place. The caller chooses the kind.
     */
    constructor(
        owner: Any?,
        key: String?,
        payload: Any?,
        extra: Any?,
        target: Any?,
        kind: Int,
    ) : this(owner, payload, extra, key, target, kind)

    /**
     * Key-fetch form with kind fixed at 10. The URL becomes owner, the result holder becomes
     * payload, the lock becomes extra, kid becomes key and the condition becomes target, which is
     * where the kind 10 branch reads them.
     */
    constructor(
        url: URL,
        result: Ref.ObjectRef<String>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition,
    ) : this(url, result, lock, kid, condition, 10)

    /**
     * Needed because the branches cast to generic types such as Map<String, PlacementConfig?> and
     * Ref.ObjectRef<String>, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch trusts the slot layout its constructor produced. If a field of the wrong
        // type is passed for a kind, a ClassCastException is thrown on whichever thread runs the
        // task. Any kind without its own branch, including negatives and values above 10, falls
        // through to the final else.
        when (kind) {
            // Kind 0 forwards the fragment, handler, optional placement key and optional view to
            // AdsHelper, with owner as the receiver.
            0 -> (owner as AdsHelper).loadNativeAdWithHandler(
                payload as Fragment,
                extra as Handler,
                key as String?,
                target as NativeAdView?,
            )

            // Kind 1 runs the whole post-init splash sequence on one thread. The steps are: splash
            // banner, interstitials, natives, rewarded, rewarded interstitials, banners, resume
            // open ads, and then the splash ad itself.
            1 -> {
                val adsHelper = owner as AdsHelper
                val fragment = payload as SplashFragment
                val activity = key as FragmentActivity
                // completion is the CallbackWrapper built in kind 9. Near the end it is wrapped
                // into adsHelper.onSplashFinished, which is the only way this branch hands control
                // back to the splash.
                val completion = target as CallbackWrapper
                // Splash banner, only while the fragment is visible
                try {
                    // The banner is attempted only while the fragment is attached and visible. If
                    // that check fails, the banner is skipped without a log, and the preloading
                    // below still runs.
                    if (!fragment.isDetached && fragment.isAdded && !fragment.isHidden) {
                        val layout = extra as LinearLayout
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null) {
                            // Every read of AdConfigHolder.instance in this branch is preceded by
                            // the same null check and lazy creation. That is why each following !!
                            // dereference cannot hit a null.
                            if (AdConfigHolder.instance == null) {
                                AdConfigHolder.instance = AdConfigHolder(fragmentActivity)
                            }
                            // Two conditions must both hold: the global enable flag, and a
                            // placement named banner_splash that exists and has enabled set. A
                            // config with no placements map counts as a disabled banner.
                            val adEnabled = AdConfigHolder.instance!!.isEnabled()
                            if (AdConfigHolder.instance == null) {
                                AdConfigHolder.instance = AdConfigHolder(fragmentActivity)
                            }
                            val adsConfig = AdConfigHolder.instance!!.config()
                            val splashBanner =
                                (adsConfig?.placements as Map<String, PlacementConfig?>?)?.get("banner_splash")
                            val bannerEnabled = splashBanner != null && splashBanner.enabled
                            if (adEnabled && bannerEnabled) {
                                // The flag is cleared before a new banner request is issued into
                                // the fresh container.
                                adsHelper.bannerLoaded = false
                                // The shimmer placeholder is created inside layout. It is then
                                // handed, together with the fragment, helper, activity and layout,
                                // to the NativeAdLoader built with code 8, which becomes the
                                // banner's result handler.
                                val shimmerFrameLayout = AdsHelper.createShimmer(layout)
                                val container = LinearLayout(layout.context)
                                // The copied params are replaced on the next line. The container
                                // ends up with -1 and -2, which are MATCH_PARENT width and
                                // WRAP_CONTENT height.
                                container.layoutParams = layout.layoutParams
                                container.layoutParams = LinearLayout.LayoutParams(-1, -2)
                                layout.addView(container)
                                adsHelper.loadBanner(
                                    fragmentActivity,
                                    container,
                                    "banner_splash",
                                    NativeAdLoader(
                                        shimmerFrameLayout,
                                        fragment,
                                        adsHelper,
                                        fragmentActivity,
                                        layout,
                                        8
                                    )
                                )
                            } else {
                                // With ads or the splash banner disabled, the banner area is
                                // hidden through ViewUtils rather than left empty.
                                ViewUtils.hide(layout)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Any exception in the banner step is printed and swallowed, so the placement
                    // preloading below always gets to run.
                    exception.printStackTrace()
                }

                if (AdConfigHolder.instance == null) {
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                val defaultHolder = AdConfigHolder.instance!!
                Log.d("TAG::", "loadDefaultAds: " + ConfigFormatter.describe(defaultHolder.config()))

                // Remaining interstitials
                val interstitialPreloader = adsHelper.interstitialPreloader
                Log.d("ExamplePreloadInterstitial", "start loadRemainingInterstitial")
                if (AdConfigHolder.instance == null) {
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                val interstitialHolder = AdConfigHolder.instance!!
                val adEnabled = interstitialHolder.isEnabled()
                if (!adEnabled) {
                    Log.d("ExamplePreloadInterstitial", "loadRemainingInterstitial start ad config not enable")
                } else {
                    // When the config or its placements map is null, an empty map is used. No key
                    // then matches the prefix, and the "No ad unit to load" path is taken.
                    val placements =
                        interstitialHolder.config()?.placements as Map<String, PlacementConfig?>?
                            ?: emptyMap()
                    // Placements whose keys start with "full" (a case-sensitive match) are
                    // preloaded here unless they share the splash placement's unit id, because
                    // that unit is requested separately by the splash branch at the end. For
                    // example, with splash using u1, full_home using u1 and full_exit using u2,
                    // only full_exit is queued. If there is no splash placement, the comparison
                    // value is null, so any full placement with a null unit id is skipped as well.
                    val splashCollection = placements["splash"]?.unitId
                    // LinkedHashSet keeps the map's iteration order, so placements are requested
                    // in config order.
                    val toLoad = LinkedHashSet<String>()
                    val interstitialKeys = placements.filter { it.key.startsWith("full", false) }.map { it.key }
                    for (placementKey in interstitialKeys) {
                        if (placements[placementKey]?.unitId != splashCollection) {
                            toLoad.add(placementKey)
                        }
                    }
                    if (toLoad.isEmpty()) {
                        Log.d("ExamplePreloadInterstitial", "loadRemainingInterstitial: No ad unit to load")
                    } else {
                        for (placementKey in toLoad) {
                            interstitialPreloader.loadPlacement(activity, placementKey, null)
                        }
                    }
                }
                // The backup interstitial is marked and requested even when ads are disabled or no
                // full placements exist. backupPlacement is assigned before the load call.
                val backupPreloader = adsHelper.interstitialPreloader
                backupPreloader.backupPlacement = "full_backup"
                backupPreloader.loadPlacement(activity, "full_backup", null)

                // Remaining natives
                val nativeAdLoader = adsHelper.nativeAdLoader
                Log.d("TAG::", "start loadRemainingNative")
                if (AdConfigHolder.instance == null) {
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                val nativeHolder = AdConfigHolder.instance!!
                if (!nativeHolder.isEnabled()) {
                    Log.d("TAG::", "loadRemainingNative start ad config not enable")
                } else {
                    val placements =
                        nativeHolder.config()?.placements as Map<String, PlacementConfig?>?
                            ?: emptyMap()
                    // Native preloading covers keys starting with either "native" or "fsn". Each
                    // matching key is passed to the loader once with a null callback.
                    val nativeKeys = placements
                        .filter { it.key.startsWith("native", false) || it.key.startsWith("fsn", false) }
                        .map { it.key }
                        .toSet()
                    if (nativeKeys.isEmpty()) {
                        Log.d("TAG::", "loadRemainingNative: No ad unit to load")
                    } else {
                        for (placementKey in nativeKeys) {
                            nativeAdLoader.load(activity, placementKey, null)
                        }
                    }
                }
                // As with interstitials, the native backup placement is set and requested
                // unconditionally, after the configured ones.
                nativeAdLoader.backupPlacement = "native_backup"
                nativeAdLoader.load(activity, "native_backup", null)

                // Remaining rewarded
                val rewardedAdLoader = adsHelper.rewardedAdLoader
                Log.d("TAG::", "start loadRemainingReward")
                if (AdConfigHolder.instance == null) {
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                val rewardHolder = AdConfigHolder.instance!!
                if (!rewardHolder.isEnabled()) {
                    Log.d("TAG::", "loadRemainingReward start ad config not enable")
                } else {
                    val placements =
                        rewardHolder.config()?.placements as Map<String, PlacementConfig?>?
                            ?: emptyMap()
                    // Matches only keys beginning with "reward". Keys beginning with
                    // "inter_reward" do not match, so this group and the rewarded-interstitial
                    // group below never overlap.
                    val rewardKeys = placements.filter { it.key.startsWith("reward", false) }.map { it.key }.toSet()
                    if (rewardKeys.isEmpty()) {
                        Log.d("TAG::", "loadRemainingReward: No ad unit to load")
                    } else {
                        for (placementKey in rewardKeys) {
                            // Each placement gets its own fresh callback, built with code 14 and
                            // no owner. Every rejection below is reported through
                            // callback.onFailed with a message instead of being thrown.
                            val callback = RewardLoadCallback(null as Any?, 14)
                            Log.d("TAG::", "reward load: $placementKey")
                            if (AdConfigHolder.instance == null) {
                                AdConfigHolder.instance = AdConfigHolder(activity)
                            }
                            val placement =
                                (AdConfigHolder.instance!!.config()?.placements as Map<String, PlacementConfig?>?)
                                    ?.get(placementKey)
                            val enabled = placement?.enabled ?: false
                            val collectionId = placement?.unitId ?: ""
                            // The placement must exist, be enabled and carry a non-empty unit id.
                            // A missing placement yields false and an empty id, so it is reported
                            // as not enabled.
                            if (enabled && collectionId.isNotEmpty()) {
                                // From here on, the loader's own configHolder is consulted for the
                                // config and the enable flag, rather than the
                                // AdConfigHolder.instance read above.
                                val configHolder = rewardedAdLoader.configHolder
                                val adsConfig = configHolder.config()
                                if (adsConfig != null && configHolder.isEnabled()) {
                                    // adUnits maps a collection id to its list of units, and the
                                    // placement's unitId is the key looked up here. A null map or
                                    // a missing id gives null, which leads to the "collection was
                                    // not found" failure.
                                    val collections = adsConfig.adUnits as Map<String, List<Any?>>?
                                    val units =
                                        if (collectionId.isNotEmpty() && collections != null &&
                                            collections.containsKey(collectionId)
                                        ) {
                                            collections[collectionId]!!
                                        } else {
                                            null
                                        }
                                    if (units == null) {
                                        callback.onFailed("load ad error, Ads collection was not found")
                                    } else {
                                        // The units are copied into an ArrayList, and that copy is
                                        // what gets checked and passed to loadCollection.
                                        val unitList = ArrayList(units)
                                        if (unitList.isEmpty()) {
                                            callback.onFailed("load ad error, Ads units is empty")
                                        } else if (rewardedAdLoader.loadedAds.containsKey(collectionId)) {
                                            callback.onFailed("load add error, Ads already loaded")
                                        } else if (rewardedAdLoader.loadingCollections.contains(collectionId)) {
                                            Log.d(
                                                "TAG::",
                                                "load: $placementKey has unit $collectionId - Reject loading already in progress "
                                            )
                                            callback.onFailed("load add error, loading already in progress")
                                        } else {
                                            // The result handler is built with code 3 and carries
                                            // the loader, collection id and per-placement
                                            // callback.
                                            rewardedAdLoader.loadCollection(
                                                activity,
                                                collectionId,
                                                unitList,
                                                LoadResultHandler(3, rewardedAdLoader, collectionId, callback)
                                            )
                                        }
                                    }
                                } else {
                                    callback.onFailed("load ad error, Ads does not config")
                                }
                            } else {
                                Log.d("TAG::", "load: $placementKey Placement not Enable")
                                callback.onFailed("Placement not Enable")
                            }
                        }
                    }
                }

                // Remaining rewarded interstitials
                val rewardedInterstitialLoader = adsHelper.rewardedInterstitialLoader
                Log.d("TAG::", "start loadRemainingRewardInter")
                if (AdConfigHolder.instance == null) {
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                val rewardInterHolder = AdConfigHolder.instance!!
                if (!rewardInterHolder.isEnabled()) {
                    Log.d("TAG::", "loadRemainingReward start ad config not enable")
                } else {
                    val placements =
                        rewardInterHolder.config()?.placements as Map<String, PlacementConfig?>?
                            ?: emptyMap()
                    // Keys starting with "inter_reward" go through the same checks as the rewarded
                    // group. Here, though, each rejection ends with continue instead of an else
                    // chain.
                    val rewardInterKeys =
                        placements.filter { it.key.startsWith("inter_reward", false) }.map { it.key }.toSet()
                    if (rewardInterKeys.isEmpty()) {
                        Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
                    } else {
                        for (placementKey in rewardInterKeys) {
                            // The callback is built with code 12 and no owner, and one is created
                            // for each placement key.
                            val callback = RewardInterLoadCallback(null, 12)
                            if (AdConfigHolder.instance == null) {
                                AdConfigHolder.instance = AdConfigHolder(activity)
                            }
                            val placement =
                                (AdConfigHolder.instance!!.config()?.placements as Map<String, PlacementConfig?>?)
                                    ?.get(placementKey)
                            val enabled = placement?.enabled ?: false
                            val collectionId = placement?.unitId ?: ""
                            if (enabled && collectionId.isNotEmpty()) {
                                val configHolder = rewardedInterstitialLoader.configHolder
                                val adsConfig = configHolder.config()
                                if (adsConfig != null && configHolder.isEnabled()) {
                                    val collections = adsConfig.adUnits as Map<String, List<Any?>>?
                                    val units =
                                        if (collectionId.isNotEmpty() && collections != null &&
                                            collections.containsKey(collectionId)
                                        ) {
                                            // The !! holds because containsKey was checked just
                                            // before. A key mapped to a null list would still
                                            // throw here.
                                            collections[collectionId]!!
                                        } else {
                                            null
                                        }
                                    if (units == null) {
                                        callback.onFailed("collection is empty")
                                        continue
                                    }
                                    val unitList = ArrayList(units)
                                    if (unitList.isEmpty()) {
                                        callback.onFailed("unit is empty")
                                        continue
                                    }
                                    if (rewardedInterstitialLoader.loadedAds.containsKey(collectionId)) {
                                        callback.onFailed("Ads already loaded $placementKey")
                                        continue
                                    }
                                    if (rewardedInterstitialLoader.loadingCollections.contains(collectionId)) {
                                        callback.onFailed("$placementKey is loading")
                                        continue
                                    }
                                    // The result handler for this loader is built with code 2.
                                    rewardedInterstitialLoader.loadCollection(
                                        activity,
                                        collectionId,
                                        unitList,
                                        LoadResultHandler(2, rewardedInterstitialLoader, collectionId, callback)
                                    )
                                    continue
                                }
                                // Reached when the loader's config is null or disabled. This
                                // branch reports the same "Placement not Enable" message as a
                                // disabled placement, without logging.
                                callback.onFailed("Placement not Enable")
                                continue
                            }
                            Log.d("TAG::", "load: $placementKey Placement not Enable")
                            callback.onFailed("Placement not Enable")
                        }
                    }
                }

                // Remaining banners, only when banner preloading is configured
                val bannerLoader = adsHelper.bannerLoader
                if (AdConfigHolder.instance == null) {
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                // Banner preloading only runs when bannerConfig exists and its preload flag is
                // true. A null config or a null bannerConfig skips the whole step without logging.
                val bannerAdsConfig = AdConfigHolder.instance!!.config()
                if (bannerAdsConfig != null) {
                    val bannerConfig = bannerAdsConfig.bannerConfig as BannerConfig?
                    if (bannerConfig != null && bannerConfig.preload) {
                        Log.d("TAG::", "start loadRemainingBanner")
                        if (AdConfigHolder.instance == null) {
                            AdConfigHolder.instance = AdConfigHolder(activity)
                        }
                        val bannerHolder = AdConfigHolder.instance!!
                        if (!bannerHolder.isEnabled()) {
                            Log.d("TAG::", "loadRemainingBanner start ad config not enable")
                        } else {
                            val placements =
                                bannerHolder.config()?.placements as Map<String, PlacementConfig?>?
                                    ?: emptyMap()
                            val bannerKeys =
                                placements.filter { it.key.startsWith("banner", false) }.map { it.key }.toSet()
                            if (bannerKeys.isEmpty()) {
                                Log.d("TAG::", "loadRemainingBanner: No ad unit to load")
                            } else {
                                for (placementKey in bannerKeys) {
                                    // Each banner key, including banner_splash if it is
                                    // configured, is requested with a null first argument.
                                    bannerLoader.loadPlacementAd(null, activity, placementKey)
                                }
                            }
                        }
                    }
                }

                // Open ads for app resume, unless the splash itself uses an open ad
                val splashType = AdsHelper.getSplashAdType(activity)
                val openAdFactory = OpenAdLoader.factory
                if (splashType != AdType.OPEN) {
                    // The factory is called once before AppOpenManager.instance is read with !!,
                    // and its result is discarded. It is called again on the next lines to obtain
                    // the loader.
                    openAdFactory.get(activity)
                    val observer = AppOpenManager.instance!!
                    // Registers AppOpenManager as an observer of the process-wide lifecycle, not
                    // of this activity's lifecycle.
                    ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
                    val openAdLoader = openAdFactory.get(activity)
                    Log.d("TAG::", "start loadDefaultOpenAds")
                    if (AdConfigHolder.instance == null) {
                        AdConfigHolder.instance = AdConfigHolder(activity)
                    }
                    val openHolder = AdConfigHolder.instance!!
                    if (!openHolder.isEnabled()) {
                        Log.d("TAG::", "loadDefaultOpenAds start ad config not enable")
                    } else {
                        val placements =
                            openHolder.config()?.placements as Map<String, PlacementConfig?>?
                                ?: emptyMap()
                        // Every key starting with "open" is requested with a null callback, and
                        // the key names the placement.
                        val openKeys = placements.filter { it.key.startsWith("open", false) }.map { it.key }.toSet()
                        if (openKeys.isEmpty()) {
                            Log.d("TAG::", "loadDefaultOpenAds: No ad unit to load")
                        } else {
                            for (placementKey in openKeys) {
                                openAdLoader.load(null, placementKey)
                            }
                        }
                    }
                }

                // Set before choosing the splash path, so that every branch below can finish the
                // splash by running onSplashFinished. The DeferredAction built with code 4 wraps
                // the completion from kind 9.
                adsHelper.onSplashFinished = DeferredAction(completion, 4)
                when (AdsHelper.getSplashAdType(activity)) {
                    // For an interstitial splash, an already-available splash interstitial makes
                    // the callback run at once on this thread. Otherwise the "splash" placement is
                    // loaded with the callback attached.
                    AdType.INTERSTITIAL -> {
                        val splashCallback = AdLoadCallback(adsHelper, activity, 0)
                        if (adsHelper.hasSplashInterstitial()) {
                            splashCallback.run()
                        } else {
                            adsHelper.interstitialPreloader.loadPlacement(activity, "splash", splashCallback)
                        }
                    }

                    AdType.OPEN -> {
                        // The flag records that the splash uses an open ad. The callback built
                        // with code 1 is then wrapped in a TaskAdapter built with code 28, and
                        // passed as the load listener for the "splash" placement.
                        adsHelper.usesOpenAdSplash = true
                        val splashCallback = AdLoadCallback(adsHelper, activity, 1)
                        val adapter = TaskAdapter(28, splashCallback, adsHelper, activity)
                        openAdFactory.get(activity).load(adapter, "splash")
                    }

                    else -> {
                        // With no splash ad type, the completion runs immediately.
                        // onSplashFinished was assigned just above, so the safe call does run it.
                        adsHelper.usesOpenAdSplash = false
                        adsHelper.onSplashFinished?.run()
                    }
                }
            }

            // Kind 2 requests a native ad only if the placement, or the loader's backup placement,
            // reports itself available. Otherwise the task does nothing.
            2 -> {
                val nativeAdLoader = owner as NativeAdLoader
                val placementKey = key as String
                val fragment = payload as Fragment
                val handler = extra as Handler?
                val view = target as NativeAdView
                if (nativeAdLoader.isAvailable(placementKey) ||
                    nativeAdLoader.isAvailable(nativeAdLoader.backupPlacement as String?)
                ) {
                    // The handler may be null here, and the final argument is always false from
                    // this branch.
                    nativeAdLoader.loadNativeAd(fragment, handler, placementKey, view, false)
                }
            }

            // Kind 3 passes owner, key, payload and target, cast as shown, to ma_2.a. extra is
            // forwarded without a cast.
            3 -> ma_2.a(
                owner as ma_2?,
                key as String?,
                payload as la_2?,
                extra,
                target as JSONObject?,
            )

            // Kind 4 forwards all five fields to MediationServiceImplCalls.f. Here the activity
            // travels in the key slot.
            4 -> com.applovin.impl.mediation.MediationServiceImplCalls.f(
                owner as MediationServiceImpl?,
                payload as ie?,
                extra as com.applovin.impl.mediation.g_2?,
                key as Activity?,
                target as com.applovin.impl.mediation.ads.a_2.a_3?,
            )

            // Kind 5 forwards a view, a frame, a ViewTreeObserver and a target to y4_2.i. Each
            // value is cast to a nullable type, so null fields pass through unchanged.
            5 -> y4_2.i(
                owner as y4_2?,
                payload as View?,
                extra as FrameLayout?,
                key as ViewTreeObserver?,
                target as Z2_2?,
            )

            // Kind 6 forwards the client, a key string, the request, a handler and a completion
            // listener to the static PersonalizeApiClient.b.
            6 -> PersonalizeApiClient.b(
                owner as PersonalizeApiClient?,
                key as String?,
                payload as PersonalizeRequest?,
                extra as Handler?,
                target as PersonalizeApiClient.OnCompleteListener?,
            )

            // Kind 7 passes owner and four string slots to l.a.
            7 -> l.a(
                owner as Sdk.SDKError.b_2?,
                key as String?,
                payload as String?,
                extra as String?,
                target as String?,
            )

            // Kind 8 forwards a Context taken from owner, a key string, and payload, extra and
            // target to com.vungle.ads.internal.m.c.
            8 -> com.vungle.ads.internal.m.c(
                owner as Context?,
                key as String?,
                payload as com.vungle.ads.internal.m?,
                extra as com.vungle.ads.A_2?,
                target as SdkCallback?,
            )

            // Kind 9 is the start of the splash sequence. It prepares the kind 1 task and launches
            // the preload coroutine that will eventually run it.
            9 -> {
                // The splash callback is wrapped with code 2. This wrapper is the completion that
                // kind 1 later stores as onSplashFinished.
                val completion = CallbackWrapper(payload as SplashCallback, 2)
                val application = (extra as FragmentActivity).application
                val adsHelper = owner as AdsHelper
                val fragment = key as SplashFragment
                val fragmentActivity = fragment.activity
                // If the fragment is no longer attached to an activity, nothing is launched. The
                // wrapped completion is then never reached from this task.
                if (fragmentActivity != null) {
                    // Built with the primary constructor, so payload is the fragment, extra is the
                    // layout, key is the activity and target is the completion. These are exactly
                    // the slots the kind 1 branch casts.
                    val bannerTask = AdLoadTask(
                        adsHelper,
                        fragment,
                        target as LinearLayout,
                        fragmentActivity,
                        completion,
                        1,
                    )
                    // The kind 1 task is handed to AdsInitTask, built with code 9, together with
                    // the helper and activity. The init task in turn is passed to PreloadRoutine.
                    val initTask = AdsInitTask(9, adsHelper, fragmentActivity, bannerTask)
                    // A new scope on Dispatchers.IO runs PreloadRoutine with the application, the
                    // fragment's activity, the init task and a null final argument.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = PreloadRoutine(application, fragmentActivity, initTask, null),
                    )
                }
            }

            // Kind 10 fetches a JSON document and stores the value under kid in the shared result
            // holder. It then wakes a thread waiting on condition.
            10 -> {
                val condition = target as Condition
                val url = owner as URL
                val result = payload as Ref.ObjectRef<String>
                val kid = key as String
                val lock = extra as ReentrantLock
                val connection = url.openConnection() as HttpURLConnection
                try {
                    // The whole response body is read as text before parsing. The stream is closed
                    // explicitly, and the connection is disconnected in finally.
                    val response = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // optString returns an empty string when the key is absent. For example, a
                    // response of {"k1":"abc"} with kid k1 stores abc, while kid k2 stores an
                    // empty string.
                    result.element = JSONObject(response).optString(kid)
                } catch (exception: Exception) {
                    // A read or parse failure is only logged, under PublicKeyFetcher's class name.
                    // result.element keeps whatever value it held before.
                    Log.d(
                        PublicKeyFetcher::class.java.name,
                        exception.message ?: "Error getting public key",
                    )
                } finally {
                    connection.disconnect()
                    // signal must be called while holding the lock tied to the condition. Doing it
                    // in finally wakes one waiting thread on both success and failure.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }

            else -> S1_2.a(
                owner as S1_2?,
                payload as N1_2?,
                extra as Handler?,
                key as T1_2?,
                target as WebView?,
            )
        }
    }
}
