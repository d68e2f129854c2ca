// Stand-in for an obfuscated barcode writer (obfuscated; the app's R8-trimmed call shape encode(contents, format ordinal, hints) has no served form): encodes through the served ZXing writer it stands for, at ZXing's minimum size.
package e8

import a9.ImageEncoder
import d9.EncodeResult
import java.util.EnumMap

class GifEncoder : ImageEncoder {
    override fun encode(image: String, format: Int, quantize: EnumMap<*, *>): EncodeResult =
        EncodeResult.of(com.google.zxing.datamatrix.DataMatrixWriter(), image, format, quantize)
}
