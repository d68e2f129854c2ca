// Stand-in for the Chartboost SDK's internal int-valued enum helper (obfuscated, not served): only the member
// this code calls. The constants are the ints 1..n; toIndex(i) is their ordinal i - 1.
package codes

object FormatCode {
    @JvmStatic
    fun toIndex(value: Int): Int = value - 1
}
