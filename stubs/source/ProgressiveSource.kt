// Stand-in for Media3's ProgressiveMediaSource constructor (package-private in the served Media3): builds the real
// source through ProgressiveMediaSource.Factory from the parts the decompiled code passes.
package source

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.WrappingMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.ExtractorsFactory

/**
 * Unlike the library constructor, this wraps a ProgressiveMediaSource built through its Factory
 * rather than being one, ignores suppressPrepareError, and uses the factory's defaults for an
 * extractor, DRM or error-policy argument of another type.
 */
class ProgressiveSource(
    mediaItem: Any?,
    dataSourceFactory: Any?,
    extractorFactory: Any?,
    drmSessionManager: Any?,
    loadErrorPolicy: Any?,
    continueLoadingCheckIntervalBytes: Int,
    suppressPrepareError: Boolean
) : WrappingMediaSource(
    build(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, continueLoadingCheckIntervalBytes)
) {
    private companion object {
        fun build(
            mediaItem: Any?,
            dataSourceFactory: Any?,
            extractorFactory: Any?,
            drmSessionManager: Any?,
            loadErrorPolicy: Any?,
            continueLoadingCheckIntervalBytes: Int
        ): ProgressiveMediaSource {
            val upstream = dataSourceFactory as DataSource.Factory
            val factory = when (extractorFactory) {
                is ProgressiveMediaExtractor.Factory -> ProgressiveMediaSource.Factory(upstream, extractorFactory)
                is ExtractorsFactory -> ProgressiveMediaSource.Factory(upstream, extractorFactory)
                else -> ProgressiveMediaSource.Factory(upstream)
            }
            if (drmSessionManager is DrmSessionManager) {
                factory.setDrmSessionManagerProvider { drmSessionManager }
            }
            if (loadErrorPolicy is LoadErrorHandlingPolicy) {
                factory.setLoadErrorHandlingPolicy(loadErrorPolicy)
            }
            factory.setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
            return factory.createMediaSource(mediaItem as MediaItem)
        }
    }
}
