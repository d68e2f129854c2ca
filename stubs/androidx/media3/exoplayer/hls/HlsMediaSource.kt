// Stand-in for Media3's HlsMediaSource (media3-exoplayer-hls is not served): the source reports at prepare time
// that HLS playback is unavailable, through the player's ordinary source error path.
package androidx.media3.exoplayer.hls

import androidx.media3.common.MediaItem
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import java.io.IOException

/**
 * Publishes no timeline: the player's source-error check throws IOException, and the factory
 * ignores its data source factory, unlike Media3's HlsMediaSource, which plays HLS.
 */
class HlsMediaSource private constructor(private val mediaItem: MediaItem) : BaseMediaSource() {

    class Factory(private val hlsDataSourceFactory: DefaultHlsDataSourceFactory) {
        fun createMediaSource(mediaItem: MediaItem): HlsMediaSource = HlsMediaSource(mediaItem)
    }

    override fun getMediaItem(): MediaItem = mediaItem

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {}

    override fun releaseSourceInternal() {}

    override fun maybeThrowSourceInfoRefreshError() {
        throw IOException("HLS playback is not available (media3-exoplayer-hls is not served)")
    }

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        throw UnsupportedOperationException("HLS playback is not available")

    override fun releasePeriod(mediaPeriod: MediaPeriod) {}
}
