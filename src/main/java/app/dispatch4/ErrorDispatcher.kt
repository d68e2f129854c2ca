/*
 * Handles MediaPlayer errors by kind: kind 0 defers to f8_2.a, and other kinds log the codes and
 * report a playback error only if recoverOnError is set.
 */
package app.dispatch4

import ads.chartboost.adapter.AdListenerConfig
import ads.chartboost.adapter.Logs
import ads.chartboost.adapter.PlayerLog
import android.media.MediaPlayer
import com.inmobi.media.f8_2

class ErrorDispatcher(val target: Any, val kind: Int) :
    MediaPlayer.OnErrorListener {

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean = when (kind) {
        0 -> f8_2.a(target as f8_2, player, what, extra)
        else -> {
            val h = target as AdListenerConfig
            val error = "error: " + what + " extra: " + extra
            Logs.logMessage(PlayerLog.TAG, "MediaPlayer error: $error")
            if (h.recoverOnError) h.onPlaybackError()
            // Returning true marks the error as handled, so MediaPlayer does not go on to call its
            // completion listener.
            true
        }
    }
}
