package encoding

import android.view.View
import com.veltelix.pirates.team.app.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import ui.ViewTag

fun Continuation<Any>.interceptedOrSelf(): Continuation<Any> {
    // Continuations that are not the stdlib's interceptable ContinuationImpl are returned unchanged.
    return this.intercepted()
}

fun View.setViewTag(tag: ViewTag?) {
    setTag(R.id.view_tag, tag)
}
