package ads.chartboost.adapter

import app.ads.AdError

/**
 * Forwards asset download results: on success a loaded [LoadResult], on failure the error is reported and an
 * error [LoadResult] is passed on.
 */
class LoaderResultCallback(
    val owner: AdUnitLoader,
    val callback: (LoadResult) -> Unit,
    val loaderParams: LoaderParams,
    val assetLoader: AdData,
) : AssetDownloadListener {

    override fun onLoadResult(success: Boolean) {
        val adHolder = loaderParams.adUnit
        // The callback runs on both paths; a failure result carries the error and no asset loader.
        if (success) {
            callback.invoke(LoadResult(adHolder, assetLoader, null))
        } else {
            // A null bidResponse is reported as an empty string.
            owner.trackError(
                LoadState.ASSET_DOWNLOAD_ERROR,
                adHolder.location,
                adHolder.bidResponse ?: "",
                "ASSETS_DOWNLOAD_FAILURE",
            )
            callback.invoke(LoadResult(adHolder, error = AdError(3, "Error parsing response")))
        }
    }
}
