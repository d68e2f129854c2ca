/*
 * Builds a playback source for a URI, choosing HLS or progressive loading from the URI's inferred
 * content type, with both paths sharing one HTTP-backed data source factory; also stores a tag
 * holder on a view.
 */
package encoding

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.hls.HlsMediaSource
import activity.TagHolder
import app.ads.parser.ConsentErrorHandler
import androidx.media3.datasource.DefaultHttpDataSource
import app.holder.VariantHolder
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import source.ProgressiveSource

fun createMediaSource(context: Context, uri: Uri): MediaSource {
    val container = DefaultHttpDataSource.Factory()
    // The user agent is derived from the context and a fixed name.
    container.setUserAgent(Util.getUserAgent(context, "myTarget"))

    val dataSourceFactory = VariantHolder(context, container)

    val inferredContentType = Util.inferContentType(uri)
    // Only an inferred type of 2 takes the HLS path; every other type falls through to the
    // progressive source.
    if (inferredContentType == 2) {
        return HlsMediaSource.Factory(
            DefaultHlsDataSourceFactory(dataSourceFactory)
        ).createMediaSource(MediaItem.fromUri(uri))
    }

    val extractorsConfig = DefaultExtractorsFactory()
    val extractorFactory = ConsentErrorHandler(extractorsConfig, 7)
    val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
    val mediaItem = MediaItem.fromUri(uri)
    mediaItem.localConfiguration!!
    mediaItem.localConfiguration!!
    mediaItem.localConfiguration!!
    // The progressive path gets no DRM support.
    val drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
    return ProgressiveSource(
        mediaItem,
        dataSourceFactory,
        extractorFactory,
        drmSessionManager,
        loadErrorPolicy,
        1048576,
        false
    )
}

fun View.setTagHolder(value: TagHolder) {
    // Stored under a fixed key; a second call replaces the earlier holder.
    this.setTag(2131363188, value)
}
