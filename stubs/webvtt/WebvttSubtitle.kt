// Stand-in for Media3's package-private WebvttSubtitle (not reachable from app code): only the members
// this app's code calls.
package webvtt

import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.webvtt.WebvttCueInfo

/** The cues of a parsed WebVTT document, each shown from its start to its end time. */
class WebvttSubtitle(cueInfos: List<WebvttCueInfo>, val kind: Int) : Subtitle {
    private val cueInfos: List<WebvttCueInfo> = ArrayList(cueInfos)
    private val sortedEventTimes: LongArray =
        cueInfos.flatMap { listOf(it.startTimeUs, it.endTimeUs) }.sorted().toLongArray()

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val index = sortedEventTimes.indexOfFirst { it > timeUs }
        return if (index == -1) C.INDEX_UNSET else index
    }

    override fun getEventTimeCount(): Int = sortedEventTimes.size

    override fun getEventTime(index: Int): Long = sortedEventTimes[index]

    /**
     * Media3 also stacks line-unset cues by start; this stub does not.
     */
    override fun getCues(timeUs: Long): List<Cue> =
        cueInfos.filter { it.startTimeUs <= timeUs && timeUs < it.endTimeUs }
            .sortedBy { it.startTimeUs }
            .map { it.cue }
}
