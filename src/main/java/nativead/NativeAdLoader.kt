package nativead

import adconfig.AdConfigHolder
import adconfig.AdUnit
import app.ads.interstitial.AdLoadListener
import app.ads.interstitial.DelayedPreload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ads.provider.AdmobNativeAd
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import contracts.AdLoadCallback
import app.ads.interstitial.AdsHelper
import banner.BannerCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.veltelix.ads.NativeAdView
import helpers.ViewUtils

/**
 * Two roles, picked by [kind]:
 * - the native ad repository ([kind] -1, built from a context): loads native ads per placement
 *   key, keeps one loaded ad per key and binds it into a [NativeAdView] on demand;
 * - kind 8, the splash banner callback: clears the shimmer placeholder when the banner loads,
 *   and hides the banner layout when it fails.
 */
class NativeAdLoader private constructor(
    @JvmField val kind: Int,
    private val appContext: Context?,
    private val shimmer: ShimmerFrameLayout?,
    private val fragment: Fragment?,
    private val adsHelper: AdsHelper?,
    private val activity: FragmentActivity?,
    private val layout: LinearLayout?,
) : BannerCallback {

    /**
     * Kind -1 keeps only the application context, so the loader holds no activity.
     */
    constructor(context: Context) : this(-1, context.applicationContext, null, null, null, null, null)

    constructor(
        shimmer: ShimmerFrameLayout,
        fragment: Fragment,
        adsHelper: AdsHelper,
        activity: FragmentActivity,
        layout: LinearLayout,
        kind: Int,
    ) : this(kind, activity.applicationContext, shimmer, fragment, adsHelper, activity, layout)

    /** Loaded ads by placement key. */
    private val loadedAds = HashMap<String, NativeAd>()

    /** Placement keys with a load in flight; each key loads at most once at a time. */
    private val loadingPlacements = LinkedHashSet<String>()

    /** The placement whose ad stands in when the requested placement has none. */
    @JvmField
    var backupPlacement: String? = null

    /**
     * Creates the shared holder on first use; later calls reuse it whatever context they pass.
     */
    private fun configHolder(context: Context): AdConfigHolder {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        return AdConfigHolder.instance!!
    }

    /** The application context the loader was built with. */
    val context: Context?
        get() = appContext

    /** The preloaded ads by placement key, read by OpenAdLoader's backup placements. */
    val nativeCache: HashMap<String, NativeAd>
        get() = loadedAds

    /** Whether the placement is configured and enabled. */
    fun isAdEnabled(placementKey: String): Boolean {
        // With no context there is no config to read, so the placement counts as disabled.
        val context = appContext ?: return false
        return configHolder(context).config()?.placements?.get(placementKey)?.enabled == true
    }

    /** Whether this loader serves the placement: it is configured and enabled. */
    fun isNative(placementKey: String): Boolean = isAdEnabled(placementKey)

    /** Starts loading the placement's ad; the callback hears whether one came. */
    fun preloadNative(activity: FragmentActivity, placementKey: String, callback: AdLoadCallback) {
        load(activity, placementKey) {
            // onLoaded gets null: the caller learns an ad is ready but is handed no view. This
            // also runs at once when load returns early.
            if (isAvailable(placementKey)) callback.onLoaded(null) else callback.onFailed()
        }
    }

    /**
     * A null key, or a key with no stored ad, is unavailable.
     */
    fun isAvailable(placementKey: String?): Boolean =
        placementKey != null && loadedAds[placementKey] != null

    /** Whether the placement's ad is loaded, as [isAvailable]. */
    fun isLoaded(placementKey: String?): Boolean = isAvailable(placementKey)

    /**
     * Loads a native ad for the placement. The callback runs once the load ends, whether an ad
     * came or not, and at once when the placement is disabled, already loaded or loading.
     */
    fun load(context: Context, placementKey: String, callback: (() -> Unit)?) {
        val holder = configHolder(context)
        val placement = holder.config()?.placements?.get(placementKey)
        val unitId = placement?.unitId ?: ""
        // A missing placement, a disabled one or an empty unit id ends at once with the callback
        // and starts no request.
        if (placement == null || !placement.enabled || unitId.isEmpty()) {
            Log.d("TAG::", "native load: $placementKey Placement not Enable")
            callback?.invoke()
            return
        }
        // An already loaded key is not reloaded, and add returns false for a key already loading,
        // so one key never has two loads in flight.
        if (loadedAds.containsKey(placementKey) || !loadingPlacements.add(placementKey)) {
            callback?.invoke()
            return
        }
        // The placement's unit list is tried in config order, the next unit after a failed one.
        val units = ArrayList(holder.config()?.adUnits?.get(unitId).orEmpty())
        // The unit list is copied, so the list passed along is not the config's own.
        preload(context, placementKey, units, AdLoadListener(listener = callback?.let { Runnable(it) }))
    }

    /**
     * Requests the first enabled unit of [units] for the placement; when it fails, [DelayedPreload]
     * tries the remaining units after a short wait. [callback] hears the end: loaded or none left.
     */
    fun preload(context: Context, placementKey: String, units: ArrayList<AdUnit>, callback: AdLoadListener) {
        // Disabled units are skipped; the first enabled one in list order is requested.
        val unit = units.firstOrNull { it.enabled }
        if (unit == null) {
            // The key leaves the loading set before the error, so a later load can start.
            loadingPlacements.remove(placementKey)
            callback.onError("no native unit left for $placementKey")
            return
        }
        AdLoader.Builder(context, unit.unitId)
            .forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    // The key moves from loading to loaded before the callback runs.
                    loadingPlacements.remove(placementKey)
                    loadedAds[placementKey] = ad
                    callback.onLoaded()
                }
            })
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("TAG::", "native load failed: $placementKey ${error.message}")
                    // The count includes the unit that just failed, so a retry happens only when
                    // another enabled unit remains.
                    if (units.count { it.enabled } > 1) {
                        // The retry runs on the main thread in GlobalScope, tied to no lifecycle,
                        // after 1000 ms.
                        GlobalScope.launch(Dispatchers.Main) {
                            DelayedPreload(1000, units, unit, this@NativeAdLoader, context, placementKey, callback)(this)
                        }
                    } else {
                        // The last enabled unit failed: the key is released, then the error is
                        // reported.
                        loadingPlacements.remove(placementKey)
                        callback.onError(error.message)
                    }
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Binds the placement's ad, or the backup placement's, into the view, on the handler's thread
     * when one is given. The shown ad leaves the store; with [reload] a fresh one is requested for
     * the same key.
     */
    fun loadNativeAd(
        fragment: Fragment,
        handler: Handler?,
        placementKey: String?,
        view: NativeAdView?,
        reload: Boolean,
    ) {
        val context = fragment.context ?: return
        // When the requested key has no ad, backupPlacement stands in; it may be null too, and
        // then nothing is bound.
        val key = if (isAvailable(placementKey)) placementKey else backupPlacement
        // remove, not get: an ad taken here is never bound a second time.
        val ad = key?.let { loadedAds.remove(it) }
        if (ad != null && view != null) {
            // The binder is keyed by the key actually used, which may be the backup.
            val binder = AdmobNativeAd(key)
            binder.nativeAd = ad
            val bind = Runnable { binder.bind(view) }
            // Binding runs on the handler's thread when one is given, otherwise inline on the
            // caller's.
            if (handler != null) handler.post(bind) else bind.run()
        }
        if (reload && placementKey != null) {
            // Reloads the requested key, not the backup, even when the backup's ad was shown.
            load(context, placementKey, null)
        }
    }

    /** Kind 8: the splash banner arrived, so its shimmer placeholder goes. */
    override fun onLoaded(view: View?) {
        shimmer?.stopShimmer()
        layout?.removeView(shimmer)
    }

    /** Kind 8: no splash banner; the shimmer goes and the banner layout is hidden. */
    override fun onFailed() {
        shimmer?.stopShimmer()
        layout?.removeView(shimmer)
        // Only failure hides the layout; after a load it stays visible with the banner.
        layout?.let { ViewUtils.hide(it) }
    }
}
