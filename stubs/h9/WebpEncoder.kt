// Stand-in for an obfuscated barcode writer (obfuscated; the app's R8-trimmed call shape encode(contents, format ordinal, hints) has no served form): encodes through the served ZXing writer it stands for, at ZXing's minimum size.
// Kind 0 is EAN-13, 1 EAN-8, 2 UPC-E.
package h9

import a9.ImageEncoder
import d9.EncodeResult
import java.util.EnumMap

class WebpEncoder(@JvmField val kind: Int) : ImageEncoder {
    override fun encode(image: String, format: Int, quantize: EnumMap<*, *>): EncodeResult {
        val writer = when (kind) {
            0 -> com.google.zxing.oned.EAN13Writer()
            1 -> com.google.zxing.oned.EAN8Writer()
            else -> com.google.zxing.oned.UPCEWriter()
        }
        return EncodeResult.of(writer, image, format, quantize)
    }
}
