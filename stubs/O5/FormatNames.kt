// Stand-in for an obfuscated name lookup of ZXing's BarcodeFormat (R8 output, not served): the format's name for
// its ordinal, or the number itself when no format has it.
package O5

import com.google.zxing.BarcodeFormat

object FormatNames {
    @JvmStatic
    fun nameOf(format: Int): String = BarcodeFormat.values().getOrNull(format)?.name ?: format.toString()
}
