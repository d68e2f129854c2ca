package analytics

import android.content.Context

/**
 * Logs an app event with optional parameters, through the same Firebase path as
 * [AnalyticsLogger].
 */
object EventLogger {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, eventName: String, data: Map<*, *>? = null) {
        // Passes a HashMap copy of data, so later changes to the caller's map are not logged; null
        // stays null.
        AnalyticsLogger.logEvent(context, eventName, data?.let { HashMap(it) })
    }
}
