package app.analytics

/** Computes the click-through rate (in percent) used to size the close button of native ad pages. */
class CtrCalculator private constructor() {

    /**
     * [values] is a comma-separated list of ctr values such as "1.5, null, 2". Entries that are not
     * numbers are skipped; the result is the mean of the others, or 0 when there are none.
     */
    fun calculate(values: String): Double {
        // Entries such as "null" or blank ones fail to parse and are dropped. For example, "1.5,
        // null, 2" averages to 1.75.
        val numbers = values.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        // Returns 0 rather than dividing 0 by 0, which would give NaN for an empty or all-invalid
        // list.
        if (numbers.isEmpty()) return 0.0
        return numbers.sum() / numbers.size
    }

    companion object {
        private val instance = CtrCalculator()

        @JvmStatic
        fun getInstance(): CtrCalculator = instance
    }
}
