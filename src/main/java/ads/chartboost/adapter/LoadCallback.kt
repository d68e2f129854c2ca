/*
 * Routes a LoadResult through one of several steps chosen by callbackId: id 1 and every id outside
 * 0 to 2 check the result's error and dispatch either to a success step or to AdLoadFailCallback.
 * Success step 0 stores the ad and starts downloading its assets, while success step 2 may
 * prerender, stores the ad and marks the load finished. Both success steps write the holder's
 * adData, which later steps read back.
 */
package ads.chartboost.adapter

import java.util.concurrent.atomic.AtomicInteger

/**
 * Callbacks for AdLoader, selected by callbackId
 */
class AdLoadCallback(val loader: AdLoader, val holder: AdHolder, val callbackId: Int) : (LoadResult) -> Unit {

    /**
     * Same as the primary constructor with holder and loader swapped; the else branch uses it to
     * build the id 2 callback.
     */
    constructor(holder: AdHolder, loader: AdLoader, callbackId: Int) : this(loader, holder, callbackId)

    override fun invoke(result: LoadResult) {
        when (callbackId) {
            0 -> {
                val data = result.adUnit
                loader.storeAd(holder.adId, data)
                holder.adData = data
                val placementId = loader.config.placementId
                val preloader = loader.assetPreloader
                val adData = holder.adData
                // adData is read back from the holder; when the result carried no ad unit, the ad
                // is still stored but no download starts.
                if (adData != null) {
                    val callback = AssetDownloadCallback(preloader, holder, adData, loader, loader)
                    preloader.downloader.prepare()
                    // The downloader is prepared before download, which receives 3, the ad's
                    // assets, a fresh AtomicInteger, and a callback given the loader in two
                    // argument slots.
                    preloader.downloader.download(3, adData.assets, AtomicInteger(), callback, placementId)
                }
            }
            1 -> {
                // success path when the result has no error, failure path otherwise
                val onSuccess = AdLoadCallback(loader, holder, 0)
                val onFailure = AdLoadFailCallback(loader, holder, 0)
                val error = result.error
                if (error == null) {
                    onSuccess.invoke(result)
                } else {
                    onFailure.invoke(result, error)
                }
            }
            2 -> {
                val data = result.adUnit
                holder.adData = data
                val adData = holder.adData
                if (adData != null && adData.prerenderEnabled) {
                    // A null prerender url or html is passed as an empty string.
                    loader.prerenderer.prerender(adData.prerenderUrl ?: "", adData.prerenderHtml ?: "", false, null)
                }
                loader.storeAd(holder.adId, data)
                holder.adData = data
                // The load is marked FINISH_SUCCESS whether or not prerendering ran.
                loader.updateLoadState(holder, LoadState.FINISH_SUCCESS)
            }
            else -> {
                // Any id other than 0, 1 and 2 lands here: success goes to step 2 and failure to
                // AdLoadFailCallback id 1, whereas id 1 pairs step 0 with failure id 0.
                val onSuccess = AdLoadCallback(holder, loader, 2)
                val onFailure = AdLoadFailCallback(loader, holder, 1)
                val error = result.error
                if (error == null) {
                    onSuccess.invoke(result)
                } else {
                    onFailure.invoke(result, error)
                }
            }
        }
    }
}
