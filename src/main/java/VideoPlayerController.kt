import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.io.File

/**
 * Plays one local or remote video on a looping ExoPlayer, created on first use. release() frees
 * the player; a later ensurePlayer() builds a new one.
 */
class VideoPlayerController(context: Context) {
    /**
     * Keeps the application context when there is one, so the player holds no activity alive.
     */
    private val appContext = context.applicationContext ?: context
    private var player: ExoPlayer? = null

    /** Plays a path straight from the file (the preview's recording) rather than as a URI string. */
    var _useDirectSource = false

    /** The player, created (looping one item) when there is none yet. */
    fun ensurePlayer(): ExoPlayer = player ?: ExoPlayer.Builder(appContext).build().also {
        // REPEAT_MODE_ONE replays the current item without end, so a prepared video loops until
        // paused or released.
        it.repeatMode = Player.REPEAT_MODE_ONE
        player = it
    }

    /** A tap on container pauses a playing video and plays a paused one. */
    fun setupManualStart(container: ViewGroup) {
        // Does nothing until a player exists.
        container.setOnClickListener { player?.let { it.playWhenReady = !it.playWhenReady } }
    }

    /** Prepares path (a file path, or a URI string unless direct) and starts playing it. */
    fun prepareMedia(path: String) {
        // A path starting with "/" is an absolute file path and needs a file URI; Uri.parse on it
        // would give no scheme.
        val uri = if (_useDirectSource || path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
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
        // Cleared so the next ensurePlayer() builds a new player instead of returning the released
        // one.
        player = null
    }
}
