// Stand-in for the single Media3 extractor that one ExtractorsFactory lambda of the app creates (R8 left only a
// no-argument constructor, so which served extractor it was cannot be told): it recognises no stream, so a
// factory listing it never claims media.
package app.extractor

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder

class DefaultExtractor : Extractor {
    override fun sniff(input: ExtractorInput): Boolean = false

    override fun init(output: ExtractorOutput) {}

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int = Extractor.RESULT_END_OF_INPUT

    override fun seek(position: Long, timeUs: Long) {}

    override fun release() {}
}
