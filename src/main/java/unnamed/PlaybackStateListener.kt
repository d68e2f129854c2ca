package unnamed

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Listens to one player on behalf of a CachedVideoPlayer for the url it was prepared with. When the
 * item ends, playback starts again from the default position; when it is ready, the owner's listener hears it
 * (the share screen then drops its thumbnail and spinner); errors are logged with the url.
 */
class PlaybackStateListener(
    private val owner: CachedVideoPlayer,
    private val url: String,
    private val player: Player,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Ended and ready are distinct states, so at most one branch runs per change.
        if (playbackState == Player.STATE_ENDED) {
            owner.restartPlayback(url)
        }
        // Readiness reaches the owner's listener only when it is a PlayerListener. A plain
        // PlaybackListener, or null, hears nothing.
        if (playbackState == Player.STATE_READY) (owner.listener as? PlayerListener)?.onPlaybackReady()
    }

    /**
     * Errors are only logged here; nothing retries or releases the player.
     */
    override fun onPlayerError(error: PlaybackException) {
        Log.e("TAG::", "playback error for $url: ${error.errorCodeName}", error)
    }
}
