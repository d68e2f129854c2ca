// Stand-in for Glide's package-private SourceGenerator (not reachable from app code): only the members
// this app's code calls.
package loadengine

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.ModelLoader

/** Loads a model's source data and reports it to the decode job through [callback]. */
class SourceGenerator(
    @JvmField val callback: Callback,
    @JvmField val helper: Helper,
    @JvmField val originalKey: Key
) {
    /** The load in progress; results of any other load are ignored. */
    @Volatile
    @JvmField
    var loadingData: ModelLoader.LoadData<*>? = null

    /** Data waiting to be written to the disk cache. */
    @JvmField
    var dataToCache: Any? = null

    class Helper(@JvmField val diskCacheStrategy: DiskCacheStrategy)

    interface Callback {
        fun reschedule()
        fun onDataFetcherReady(sourceKey: Key, data: Any?, fetcher: DataFetcher<*>, dataSource: DataSource, attemptedKey: Key)
        fun onDataFetcherFailed(attemptedKey: Key, e: Exception, fetcher: DataFetcher<*>, dataSource: DataSource)
    }
}
