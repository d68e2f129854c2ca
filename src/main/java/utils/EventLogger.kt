package utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs analytics events on behalf of a fragment; nothing is logged while it is detached. */
object EventLogger {

    @JvmStatic
    fun logEvent(fragment: Fragment, event: String, params: Bundle?) {
        // A detached fragment has no context. Returning drops the event instead of throwing, as
        // requireContext would.
        val context = fragment.context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
}
