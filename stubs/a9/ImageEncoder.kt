// Stand-in for an obfuscated barcode writer interface (ZXing's Writer in the app's R8-trimmed shape, which the
// served ZXing does not have): only the member the app uses.
package a9

import d9.EncodeResult
import java.util.EnumMap

interface ImageEncoder {
    fun encode(image: String, format: Int, quantize: EnumMap<*, *>): EncodeResult
}
