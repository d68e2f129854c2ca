import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.io.File

/**
 * Plays one local or remote video on a looping ExoPlayer, created on first use. release() frees
 * the player; a later ensurePlayer() builds a new one.
 */
class VideoPlayerController(context: Context) {
    private val appContext = context.applicationContext ?: context
    private var player: ExoPlayer? = null

    /** The player, created (looping one item) when there is none yet. */
    fun ensurePlayer(): ExoPlayer = player ?: ExoPlayer.Builder(appContext).build().also {
        it.repeatMode = Player.REPEAT_MODE_ONE
        player = it
    }

    /** Prepares path (a file path or a URI string) and starts playing it. */
    fun prepareMedia(path: String) {
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        ensurePlayer().apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            playWhenReady = true
        }
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun resume() {
        player?.playWhenReady = true
    }

    fun release() {
        player?.release()
        player = null
    }
}
