// Stand-in for the Chartboost SDK's internal int-valued enum helper (obfuscated, not served): only the members
// this code calls. The constants are the ints 1..n; ordinal(i) is i - 1.
package pool

object FormatCode {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
