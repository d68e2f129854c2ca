package ads.chartboost.adapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's entry to Firebase Analytics: logs named events with a map of parameters, and hands out
 * the FirebaseAnalytics instance for callers that build their own bundles.
 */
class ConfigResponse(context: Context) {
    /**
     * Only the application context is kept, so this object may outlive any activity.
     */
    private val appContext: Context = context.applicationContext

    val context: Context get() = appContext

    /**
     * FirebaseAnalytics is fetched on first use, not when this object is built.
     */
    private val tracker: AnalyticsTracker by lazy {
        AnalyticsTracker(FirebaseAnalytics.getInstance(appContext))
    }

    fun analyticsTracker(): AnalyticsTracker = tracker

    fun getAnalyticsHolder(): AnalyticsTracker = tracker

    /**
     * Logs eventName with data turned into a bundle (null data sends no parameters). With debugOnly
     * the event only goes to Logcat and is not sent.
     */
    fun logEvent(eventName: String, data: Map<*, *>?, debugOnly: Boolean) {
        // The bundle is built even in debug mode, so Logcat shows the parameters that would be
        // sent.
        val params = data?.let { toBundle(it) }
        if (debugOnly) {
            Log.d("ConfigResponse", "event $eventName params=$params")
            return
        }
        tracker.firebaseAnalytics().logEvent(eventName, params)
    }

    /** Holder of the FirebaseAnalytics instance. */
    class AnalyticsTracker(private val analytics: FirebaseAnalytics) {
        fun firebaseAnalytics(): FirebaseAnalytics = analytics

        fun getFirebaseAnalytics(): FirebaseAnalytics = analytics
    }

    companion object {
        /**
         * Strings, numbers and booleans keep their type (Int and Short as Long, Float as Double,
         * which is what Analytics accepts); anything else is sent as its string form. Null keys or
         * values are skipped.
         */
        @JvmStatic
        fun toBundle(data: Map<*, *>): Bundle {
            val bundle = Bundle()
            for ((key, value) in data) {
                if (key == null || value == null) continue
                // A key that is not a string is named by its toString(): key 7 becomes parameter
                // "7".
                val name = key.toString()
                // Int 5 goes out as Long 5 and Float 1.5f as Double 1.5; a Boolean is sent as the
                // string "true" or "false", like the fallback branch.
                when (value) {
                    is String -> bundle.putString(name, value)
                    is Long -> bundle.putLong(name, value)
                    is Int -> bundle.putLong(name, value.toLong())
                    is Short -> bundle.putLong(name, value.toLong())
                    is Double -> bundle.putDouble(name, value)
                    is Float -> bundle.putDouble(name, value.toDouble())
                    is Boolean -> bundle.putString(name, value.toString())
                    else -> bundle.putString(name, value.toString())
                }
            }
            return bundle
        }
    }
}
