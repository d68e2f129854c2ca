package ads.chartboost.adapter

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

/** Two-arg factory that builds a cached-over-upstream data-source factory. */
object CacheDataSourceFactoryRef : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Argument order matters: the first must be a Cache, the second a DataSource.Factory, or the casts throw.
        val cache = p1 as Cache
        val upstream = p2 as DataSource.Factory
        val value = CacheDataSource.Factory()
        value.setCache(cache)
        value.setUpstreamDataSourceFactory(upstream)
        value.setCacheWriteDataSinkFactory(null)
        return value
    }
}
