// Stand-in for Media3's package-private SubtitleTranscodingTrackOutput (androidx.media3.extractor.text,
// not public): only what this app's code uses. Samples and formats pass through to the wrapped output;
// the subtitle parsing that the library does inside is not available from outside.
package v1

import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.text.SubtitleParser

class m(private val delegate: TrackOutput, val parserFactory: SubtitleParser.Factory) : TrackOutput {
    override fun format(format: Format) {
        // Media3 rewrites a supported subtitle format to its cues type here.
        delegate.format(format)
    }

    override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int =
        delegate.sampleData(input, length, allowEndOfInput, sampleDataPart)

    override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
        delegate.sampleData(data, length, sampleDataPart)
    }

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
        delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData)
    }
}
