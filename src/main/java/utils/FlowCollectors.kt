package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects flows in a fragment's view lifecycle: collection runs while the view is at least
 * STARTED and is cancelled with the view. The flow may be untyped (a StateFlow read from Java);
 * each value is handed to the collector as the type the collector takes.
 */
object FlowCollectors {

    /** Starts collecting right away in the caller's frame (undispatched), then follows the view lifecycle. */
    @JvmStatic
    fun <T> undispatchedCall(fragment: Fragment, flow: Flow<*>, collector: suspend (T) -> Unit): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and starts a
            // fresh collect when it returns. A cold flow is collected again from its start, and a
            // StateFlow re-delivers its current value.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The cast is unchecked under erasure: a value of the wrong type fails only where
                // the collector uses it as T.
                @Suppress("UNCHECKED_CAST")
                flow.collect { collector(it as T) }
            }
        }

    /** Collects on the main dispatcher while the view is at least STARTED. */
    @JvmStatic
    fun <T> collectFlow(fragment: Fragment, flow: Flow<*>, collector: suspend (T) -> Unit): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Without UNDISPATCHED, the first collection waits for the main dispatcher to run this
            // coroutine.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                @Suppress("UNCHECKED_CAST")
                flow.collect { collector(it as T) }
            }
        }
}
