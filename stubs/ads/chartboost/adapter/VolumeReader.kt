// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal volume reader (not served): reads the
// music stream volume as a 0..1 fraction.
package ads.chartboost.adapter

import android.content.Context
import android.media.AudioManager

class VolumeReader {
    fun read(context: Context): Float {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return 0f
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max <= 0) 0f else audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
    }
}
