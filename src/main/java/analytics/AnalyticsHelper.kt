package analytics

import android.content.Context

/**
 * Analytics service handed out by the service factory; it logs events through [AnalyticsLogger].
 */
class AnalyticsHelper {
    fun logEvent(context: Context, eventName: String, data: Map<*, *>? = null) {
        // Forwards to EventLogger unchanged, data included.
        EventLogger.logEvent(context, eventName, data)
    }
}
