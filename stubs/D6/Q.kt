// Stand-in for the extractor output of the ExoPlayer copy bundled in an ad SDK (obfuscated D6.Q;
// not served): only the members this app's code calls. It keeps no tracks.
package D6

import f6.q_2
import f6.t_2

open class Q {
    @JvmField var seekMap: q_2? = null

    open fun d(seekMap: q_2) {
        this.seekMap = seekMap
    }

    open fun endTracks() {}

    open fun track_2(id: Int, type: Int): t_2 =
        throw IllegalStateException("no track output in the stand-in extractor output")
}
