package encoding

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.hls.HlsMediaSource
import activity.TagHolder
import app.ads.parser.ConsentErrorHandler
import app.ads.adapter2.TaggedDispatcher
import app.ads.datasource.MediaSourceConfig
import app.holder.VariantHolder
import drm.DrmDefaults
import extractor.ExtractorsConfig
import imaging.JpegEncoder
import media.MediaUtil
import source.MediaSourceBase
import source.ProgressiveSource

fun createMediaSource(context: Context, uri: Uri): MediaSourceBase {
    val container = MediaSourceConfig()
    // The user agent is shared by both source types through dataSourceFactory.
    container.userAgent = MediaUtil.getUserAgent(context, "myTarget")

    val dataSourceFactory = VariantHolder(context, container)

    val inferredContentType = MediaUtil.inferContentType(uri)
    // Type 2 is handled by an HLS source. Every other type goes through the progressive path
    // below.
    if (inferredContentType == 2) {
        return HlsMediaSource.Factory(
            TaggedDispatcher(dataSourceFactory, 7)
        ).createMediaSource(MediaItem.fromUri(uri))
    }

    val extractorsConfig = ExtractorsConfig()
    val extractorFactory = ConsentErrorHandler(extractorsConfig, 7)
    val loadErrorPolicy = JpegEncoder(16)
    val mediaItem = MediaItem.fromUri(uri)
    mediaItem.localConfiguration!!
    mediaItem.localConfiguration!!
    mediaItem.localConfiguration!!
    // Progressive sources are built with the unsupported DRM manager.
    val drmSessionManager = DrmDefaults.unsupported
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
    // Stored under a fixed id, so it can only be read back with the same id.
    this.setTag(2131363188, value)
}
