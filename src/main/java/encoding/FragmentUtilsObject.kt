package encoding

import androidx.fragment.app.Fragment
import common.addBackPressCallback as addBackPress
import common.logFragmentEvent as logEventOf

/**
 * Back-press and analytics helpers for fragments, callable as FragmentUtils.x(fragment, ...).
 */
object FragmentUtils {
    /** Runs onBackPress on system back while the fragment's view is alive. */
    @JvmStatic
    fun addBackPressCallback(fragment: Fragment, onBackPress: Runnable) {
        // Adapts the Runnable to the lambda the shared helper expects.
        fragment.addBackPress { onBackPress.run() }
    }

    /** Logs eventName to analytics with params (values as strings). */
    @JvmStatic
    fun logFragmentEvent(fragment: Fragment, eventName: String, params: Map<String, Any?>?) {
        // Without a context the event is dropped, as the class doc says.
        fragment.logEventOf(eventName, params)
    }

    /** Same as logFragmentEvent. */
    @JvmStatic
    fun logEvent(fragment: Fragment, eventName: String, params: Map<String, Any?>?) {
        // Has the same effect as logFragmentEvent, under another call name.
        fragment.logEventOf(eventName, params)
    }
}
