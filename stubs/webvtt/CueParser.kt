// Stand-in for the private cue parsing of Media3's WebvttCueParser (not reachable from app code): only the
// members this app's code calls.
package webvtt

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.text.webvtt.WebvttCssStyle
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import androidx.media3.extractor.text.webvtt.WebvttCueParser
import androidx.media3.extractor.text.webvtt.WebvttParserUtil
import java.nio.charset.StandardCharsets
import java.util.regex.Matcher

object CueParser {
    @JvmField
    val CUE_HEADER_PATTERN = WebvttCueParser.CUE_HEADER_PATTERN

    /**
     * Reads the cue whose header the matcher matched: start and end times from the header, then the
     * text lines up to the next empty line. The text is kept as plain text; cue settings and styles
     * are not applied. Returns null when a timestamp cannot be parsed.
     */
    @JvmStatic
    fun parseCue(
        id: String?,
        cueHeaderMatcher: Matcher,
        webvttData: ParsableByteArray,
        styles: List<WebvttCssStyle>
    ): WebvttCueInfo? {
        val startTimeUs: Long
        val endTimeUs: Long
        try {
            startTimeUs = WebvttParserUtil.parseTimestampUs(cueHeaderMatcher.group(1)!!)
            endTimeUs = WebvttParserUtil.parseTimestampUs(cueHeaderMatcher.group(2)!!)
        } catch (e: NumberFormatException) {
            return null
        }
        val textBuilder = StringBuilder()
        var line = webvttData.readLine(StandardCharsets.UTF_8)
        while (!line.isNullOrEmpty()) {
            if (textBuilder.isNotEmpty()) {
                textBuilder.append('\n')
            }
            textBuilder.append(line.trim())
            line = webvttData.readLine(StandardCharsets.UTF_8)
        }
        return WebvttCueInfo(WebvttCueParser.newCueForText(textBuilder.toString()), startTimeUs, endTimeUs)
    }
}
