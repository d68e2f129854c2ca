/*
 * Interprets MediaPlayer completion by kind: kind 0 defers to f8_2.a, and other kinds compare an
 * AdListenerConfig's playback position with the clip length.
 */
package app.dispatch4

import ads.chartboost.adapter.AdListenerConfig
import android.media.MediaPlayer
import com.inmobi.media.f8_2

class CompletionDispatcher(val target: Any, val kind: Int) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        when (kind) {
            0 -> f8_2.a(target as f8_2, player)
            else -> {
                val h = target as AdListenerConfig
                val percent = 0.05
                val duration = player.duration
                // Example: a 20000 ms clip gives 20000 - 1000 = 19000, so a position of 19000
                // reports completion and 18500 reports an error.
                val threshold = duration - (percent * duration)
                // finishing within the last 5% of the clip counts as a full playback
                if (h.playbackPosition >= threshold) {
                    h.listener?.onVideoCompleted()
                } else {
                    h.onPlaybackError()
                }
            }
        }
    }
}
