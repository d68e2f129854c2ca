// Stand-in for an obfuscated barcode writer (obfuscated; the app's R8-trimmed call shape encode(contents, format ordinal, hints) has no served form): encodes through the served ZXing writer it stands for, at ZXing's minimum size.
// Kind 0 is ITF, 1 Code 128, 2 Code 39, 3 Code 93.
package h9

import a9.ImageEncoder
import d9.EncodeResult
import java.util.EnumMap

class QualityEncoder(@JvmField val kind: Int) : ImageEncoder {
    override fun encode(image: String, format: Int, quantize: EnumMap<*, *>): EncodeResult {
        val writer = when (kind) {
            0 -> com.google.zxing.oned.ITFWriter()
            1 -> com.google.zxing.oned.Code128Writer()
            2 -> com.google.zxing.oned.Code39Writer()
            else -> com.google.zxing.oned.Code93Writer()
        }
        return EncodeResult.of(writer, image, format, quantize)
    }
}
