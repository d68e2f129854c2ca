// Stand-in for the Chartboost SDK's internal data-class hash helper (obfuscated, not served): only the member
// this code calls.
package util

object Logger {
    /** One step of a data class hashCode: (hash + field.hashCode()) * multiplier. */
    @JvmStatic
    fun hashStep(hash: Int, multiplier: Int, field: String?): Int = (hash + (field?.hashCode() ?: 0)) * multiplier

    /** Logs an error with its throwable (the SDK's logger). */
    @JvmStatic
    fun logError(message: String, tag: String, throwable: Throwable?) {
        android.util.Log.e(tag, message + (throwable?.toString() ?: ""), throwable)
    }
}
