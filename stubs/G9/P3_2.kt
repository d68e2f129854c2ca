// Stand-in for the myTarget SDK's internal extractor-factory lambda (obfuscated G9.P3; myTarget is not
// served): only the members this app's code calls.
package G9

import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory

/** Makes a progressive-media extractor that tries the given factory's extractors. */
class P3_2(private val extractorsFactory: ExtractorsFactory, val kind: Int) : ProgressiveMediaExtractor.Factory {
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(extractorsFactory)
}
