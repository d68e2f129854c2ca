// Stand-in for an obfuscated encode result (ZXing's BitMatrix as the app's trimmed writer returns it): it holds the
// matrix the served ZXing writer produced.
package d9

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class EncodeResult(@JvmField val matrix: BitMatrix) {
    companion object {
        /** Runs [writer] for the format with this ordinal; width and height 0 give ZXing's minimum size. */
        @JvmStatic
        fun of(writer: Writer, image: String, format: Int, hints: EnumMap<*, *>): EncodeResult {
            @Suppress("UNCHECKED_CAST")
            val typedHints = hints as Map<EncodeHintType, *>
            return EncodeResult(writer.encode(image, BarcodeFormat.values()[format], 0, 0, typedHints))
        }
    }
}
