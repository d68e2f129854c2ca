// Stand-in for an internal class of Media3 (obfuscated B6.n; not served or not public): only the
// members this app's code uses.
package B6

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import app.holder.DataHolder

/** Tells the holder's video listener that the renderer was disabled, with its final counters. */
class n_2(val kind: Int, private val holder: DataHolder, private val counters: DecoderCounters) : Runnable {
    override fun run() {
        (holder.second as? VideoRendererEventListener)?.onVideoDisabled(counters)
    }
}
