/*
 * Fragment helpers for back-press handling and analytics, plus an in-place coroutine starter; the
 * file-level suppression lets it use internal coroutine members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package encoding

import android.content.Context
import androidx.fragment.app.Fragment
import ads.preload.BackPressCallback
import analytics.AnalyticsLogger
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.HashMap

fun Fragment.addBackPressCallback(runnable: Runnable) {
    // Bound to the view lifecycle owner, so the callback is dropped with the fragment's view;
    // without an activity nothing is registered.
    this.activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner, BackPressCallback(runnable, 0))
}

// Runs the block in place; returns its result, or COROUTINE_SUSPENDED while it or its children are still running.
internal fun <T, R> ScopeCoroutine<T>.undispatchedCall(receiver: R, block: suspend R.() -> T): Any? {
    val e = runCatching {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }.getOrElse { CompletedExceptionally(it) }
    if (e == COROUTINE_SUSPENDED) return e
    val r = makeCompletingOnce(e)
    if (r == COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (r is CompletedExceptionally) throw r.cause
    return r.unboxState()
}

fun Fragment.logFragmentEvent(eventName: String, hashMap: HashMap<String, Any>?) {
    // A fragment with no context drops the event.
    val context: Context = this.context ?: return
    AnalyticsLogger.logEvent(context, eventName, hashMap)
}
