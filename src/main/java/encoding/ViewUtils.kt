package encoding

import android.view.View
import coroutines.InterceptableContinuation
import kotlin.coroutines.Continuation
import ui.ViewTag

fun Continuation<Any>.interceptedOrSelf(): Continuation<Any> {
    // Continuations that are not InterceptableContinuation are returned unchanged.
    return (this as? InterceptableContinuation)?.intercepted() ?: this
}

fun View.setViewTag(tag: ViewTag?) {
    setTag(R.id.view_tag, tag)
}
