// Stand-in for the seek map that Media3's StartOffsetExtractorOutput hands on (obfuscated g1.c; an
// anonymous class, not public): seek points are moved by the output's start offset.
package g1

import androidx.media3.extractor.ForwardingSeekMap
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SeekPoint
import app.ads.parser.PositionedInput

class c_2(private val output: PositionedInput, seekMap: SeekMap, private val source: SeekMap) : ForwardingSeekMap(seekMap) {
    override fun getSeekPoints(timeUs: Long): SeekMap.SeekPoints {
        val points = source.getSeekPoints(timeUs)
        return SeekMap.SeekPoints(
            SeekPoint(points.first.timeUs, points.first.position + output.bits),
            SeekPoint(points.second.timeUs, points.second.position + output.bits),
        )
    }
}
