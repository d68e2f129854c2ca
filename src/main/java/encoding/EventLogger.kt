package encoding

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics events of the app, callable as EventLogger.logEvent(owner, name, params). Parameter
 * values are logged as strings; nothing is logged once a fragment has no context.
 */
object EventLogger {
    @JvmStatic
    fun logEvent(fragment: Fragment, eventName: String, params: Map<String, Any?>?) {
        // A fragment with no context drops the event silently.
        val context = fragment.context ?: return
        logEvent(context, eventName, params)
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, eventName: String, params: Map<String, Any?>? = null) {
        val bundle = Bundle()
        // Each value is stored as its toString(); a null value is stored as a null string.
        params?.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
