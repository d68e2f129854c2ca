/*
 * Loads a banner for a placement key in three steps: the key is looked up in the shared
 * AdConfigStore settings to get a group name, the group name selects a list of ad units, and the
 * first enabled unit is loaded through an SDK object from AdSdkFactory. loadPlacementAd runs every
 * check and the duplicate-load guard, then hands off to loadAdItem, which builds a
 * BannerLoadListener carrying this loader, the units and the callback. viewCache and
 * loadingPlacements are both keyed by group name, not by placement key.
 */
package app.ads.interstitial

import adconfig.AdConfigStore
import adconfig.AdUnitConfig
import adconfig.PlacementConfig
import android.content.Context
import android.view.View
import banner.BannerLoadListener
import contracts.AdLoadCallback
import utils.AdSdkFactory
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

class BannerLoader(context: Context) {
    val adConfigStore: AdConfigStore

    /**
     * Reuses the process-wide AdConfigStore and creates it from the given context only when none
     * exists yet, so every loader reads the same settings.
     */
    init {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
        adConfigStore = AdConfigStore.instance!!
    }

    /**
     * Views already loaded, keyed by group name. A hit in loadPlacementAd returns the view with no
     * new request, and this class never removes entries.
     */
    val viewCache = HashMap<String, View>()
    /**
     * Holds the group names with a request in flight. loadAdItem removes the name on its own
     * failure paths.
     */
    val loadingPlacements = LinkedHashSet<String>() // track placements đang load

    @Suppress("UNCHECKED_CAST")
    fun loadPlacementAd(callback: AdLoadCallback?, activity: Context, placementKey: String) {
        var ids: List<AdUnitConfig>? = null
        val placements = adConfigStore.currentSettings()?.placements as Map<*, *>?

        val item = placements?.get(placementKey) as PlacementConfig?
        val isEnable = item?.enabled ?: false
        val placementName = item?.groupName ?: ""

        // A missing placement counts as disabled with an empty group name, so it fails here before
        // the readiness check.
        if (!isEnable || placementName.isEmpty()) {
            callback?.onFailed()
            return
        }

        val settings = adConfigStore.currentSettings()
        if (!adConfigStore.isReady() || settings == null) {
            callback?.onFailed()
            return
        }

        // The cache is only consulted after the settings are known to be ready, so a cached view
        // is not returned while the store is not ready.
        if (viewCache.containsKey(placementName)) {
            val adView = viewCache[placementName]
            if (adView != null) {
                callback?.onLoaded(adView)
                return
            }
        }

        if (placementName.isNotEmpty()) {
            val units = settings.unitsByGroup as Map<*, *>?
            if (units != null && units.containsKey(placementName)) {
                ids = units[placementName]!! as List<AdUnitConfig>
            }
        }
        val adItems = ArrayList<AdUnitConfig>()

        adItems.addAll(ids ?: emptyList())

        if (adItems.isEmpty()) {
            callback?.onFailed()
            return
        }

        // This only confirms that some unit is enabled; the whole list, disabled units included,
        // goes to loadAdItem, which picks the enabled unit again. If a group is already loading, a
        // second call for it fails at once instead of starting a parallel request.
        for (item2 in adItems) {
            if (item2.enabled) {
                if (loadingPlacements.contains(placementName)) {
                    callback?.onFailed()
                    return
                }
                loadingPlacements.add(placementName)
                loadAdItem(activity, placementKey, placementName, adItems, callback)
                return
            }
        }

        callback?.onFailed()
    }

    /** Same as [loadPlacementAd], under the name the preloading screens use. */
    fun load(callback: AdLoadCallback?, activity: Context, placementKey: String) {
        loadPlacementAd(callback, activity, placementKey)
    }

    fun loadAdItem(
        activity: Context,
        key: String,
        placementName: String,
        items: ArrayList<AdUnitConfig>,
        callback: AdLoadCallback?
    ) {
        val adItem = items.find { it.enabled }

        if (adItem == null) {
            loadingPlacements.remove(placementName)
            callback?.onFailed()
            return
        }

        // Only units whose network maps to ADMOB get an SDK object. Any other network fails the
        // load and frees the group for the next call.
        val adSdk = if (AdNetwork.fromValue(adItem.network) == AdNetwork.ADMOB) {
            AdSdkFactory.create(adItem)
        } else {
            null
        }

        if (adSdk == null) {
            loadingPlacements.remove(placementName)
            callback?.onFailed()
            return
        }

        // The position string is passed as the size only for "top" or "bottom" with usePosition
        // set. For example, position "top" with usePosition false loads with null.
        val size = if ((adItem.position == "top" || adItem.position == "bottom") && adItem.usePosition) {
            adItem.position
        } else {
            null
        }

        // The listener carries the callback, this loader, the group name, the full unit list and
        // the chosen unit. Handling the load result is left to it.
        val listener = BannerLoadListener()
        listener.callback = callback
        listener.loader = this
        listener.placementName = placementName
        listener.adUnits = items
        listener.adUnit = adItem
        listener.context = activity
        listener.placementKey = key

        adSdk.loadAd(listener, activity, size)
    }

    companion object {
        /** The shared ad components (app-open manager). */
        @JvmField
        val appComponents = AppComponents.Provider()
    }
}
