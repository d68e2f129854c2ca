package h3

import analytics.AnalyticsLogger
import android.content.Context

/** Logs [eventName] with [params] through the app's analytics logger. */
fun Context.trackEvent(eventName: String, params: Map<String, String>) {
    // The logger gets a fresh HashMap copy, never the caller's map.
    AnalyticsLogger.logEvent(this, eventName, HashMap(params))
}
