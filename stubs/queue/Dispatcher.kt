// Stand-in for kotlinx.coroutines' internal dispatch of a continuation (DispatchedContinuation, not public): only
// the members this app's code calls.
package queue

import kotlin.coroutines.Continuation

object Dispatcher {
    /** Resumes [continuation] with [value]; [onCancellation] is not used here. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun dispatch(continuation: Any, value: Any?, onCancellation: Any?) {
        (continuation as? Continuation<Any?>)?.resumeWith(Result.success(value))
    }
}
