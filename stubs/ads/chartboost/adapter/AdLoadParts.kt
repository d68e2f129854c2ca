// Stand-ins for the Chartboost SDK's internal ad loading parts that ads.chartboost.adapter.AdLoadCallback uses
// (not served): only the members it calls. Nothing is fetched: the asset downloader has no network, so an ad with
// assets fails its download and an ad without assets finishes at once.
package ads.chartboost.adapter

import java.util.concurrent.atomic.AtomicInteger

/** The ad of one load: its id and, once loaded, its data. */
open class AdHolder(@JvmField val adId: String) {
    @JvmField
    var adData: AdData? = null
}

/** What a loader loads for. */
open class LoaderConfig(@JvmField val placementId: String)

/** Downloads an ad's assets. */
open class AssetDownloader {
    @JvmField
    var prepared: Boolean = false

    fun prepare() {
        prepared = true
    }

    /** Nothing is fetched: the listener hears success only when there is nothing to fetch. */
    fun download(priority: Int, assets: Map<String, String>, count: AtomicInteger, listener: AssetDownloadListener,
                 placementId: String) {
        listener.onLoadResult(assets.isEmpty())
    }
}

/** Preloads the assets of loaded ads. */
open class AssetPreloader {
    @JvmField
    val downloader: AssetDownloader = AssetDownloader()
}

/** Prerenders an HTML ad (the stand-in renders nothing). */
open class Prerenderer {
    fun prerender(url: String, html: String, force: Boolean, callback: Any?) {
    }
}

/** Marks a load finished once its ad's assets are downloaded, or failed when they are not. */
class AssetDownloadCallback(
    @JvmField val preloader: AssetPreloader,
    @JvmField val holder: AdHolder,
    @JvmField val adData: AdData,
    @JvmField val loader: AdLoader,
    @JvmField val stateOwner: AdLoader
) : AssetDownloadListener {
    override fun onLoadResult(success: Boolean) {
        stateOwner.updateLoadState(holder, if (success) LoadState.FINISH_SUCCESS else LoadState.FINISH_FAILURE)
    }
}

/** Marks a load failed with its error. */
class AdLoadFailCallback(
    @JvmField val loader: AdLoader,
    @JvmField val holder: AdHolder,
    @JvmField val callbackId: Int
) : (LoadResult, app.ads.AdError) -> Unit {
    override fun invoke(result: LoadResult, error: app.ads.AdError) {
        loader.updateLoadState(holder, LoadState.FINISH_FAILURE)
    }
}
