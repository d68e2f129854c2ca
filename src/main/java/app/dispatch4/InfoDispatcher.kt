/*
 * Watches MediaPlayer info events by kind: kind 0 defers to f8_2.b, and other kinds turn a stop
 * caused by an I/O error into a playback error.
 */
package app.dispatch4

import ads.chartboost.adapter.AdListenerConfig
import android.media.MediaPlayer
import com.inmobi.media.f8_2

class InfoDispatcher(val target: Any, val kind: Int) :
    MediaPlayer.OnInfoListener {

    override fun onInfo(player: MediaPlayer, what: Int, extra: Int): Boolean = when (kind) {
        0 -> f8_2.b(target as f8_2, player, what, extra)
        else -> {
            val h = target as AdListenerConfig
            // Only the extra MEDIA_ERROR_IO triggers the error; other extras and other what codes
            // are ignored but still reported as handled.
            when (what) {
                // video (805) or audio (804) stopped playing because of an I/O error
                805, 804 ->
                    if (extra == MediaPlayer.MEDIA_ERROR_IO) h.onPlaybackError()
            }
            true
        }
    }
}
