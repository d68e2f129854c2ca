// Stand-in for Media3 ExoPlayer's builder and player under the internal method names the decompiled code calls
// (checkPlaybackThread, replaceSources, ...; not public under these names): every call goes to a real ExoPlayer.
package playback

import android.content.Context
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

class ExoPlayerBuilder(private val context: Context) {
    fun build(): AudioPlayer =
        AudioPlayer(ExoPlayer.Builder(context).build(), SourceFactory(DefaultMediaSourceFactory(context)))
}

class AudioPlayer(@JvmField val player: ExoPlayer, @JvmField val sourceFactory: SourceFactory) {
    /** The player may only be used from the thread it was built on. */
    fun checkPlaybackThread() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun replaceSources(sources: List<*>) {
        player.setMediaSources(sources.map { it as MediaSource })
    }

    fun applyRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    fun prepareSources() {
        player.prepare()
    }

    fun applyPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    fun stopPlayback() {
        player.stop()
    }

    fun clearQueue() {
        player.clearMediaItems()
    }

    fun releasePlayer() {
        player.release()
    }
}

class SourceFactory(private val factory: MediaSource.Factory) {
    fun createSource(item: Any?): MediaSource = factory.createMediaSource(item as MediaItem)
}
