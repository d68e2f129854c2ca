// Stand-in for an obfuscated switch map over ZXing's BarcodeFormat (R8 output, not served): the format already
// arrives as its ordinal, which is the case index.
package A

object FormatCode {
    @JvmStatic
    fun ordinal(format: Int): Int = format
}
