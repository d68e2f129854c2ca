package util

/** Small string helpers. */
object StringUtils {
    /** Joins the parts in order with no separator; a null part is skipped. */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val sb = StringBuilder()
        for (part in parts) {
            // Null parts are dropped rather than appended as "null": concat("a", null, 1) gives
            // "a1".
            if (part != null) sb.append(part)
        }
        return sb.toString()
    }
}
