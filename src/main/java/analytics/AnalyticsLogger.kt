/*
 * Writes each event to logcat at error level, then hands it to a new ConfigResponse built for that
 * context.
 */
package analytics

import android.content.Context
import android.util.Log
import ads.chartboost.adapter.ConfigResponse

object AnalyticsLogger {

    fun logEvent(context: Context, eventName: String, data: HashMap<*, *>? = null) {
        // Null data drops the suffix, so only the event name is logged.
        val dataLogString = data?.let { " / params = $it" }
        Log.e("TAG::", "$eventName${dataLogString ?: ""}")
        val firebaseAnalytics = ConfigResponse(context)
        firebaseAnalytics.logEvent(eventName, data, false)
    }

}
