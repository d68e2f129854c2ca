/*
 * Yields a view, followed by its direct children when the view is a ViewGroup.
 */
package view.children

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

@Suppress("UNCHECKED_CAST")
suspend fun SequenceScope<View>.collectChildren(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewChildIterator(view, 0) as Iterator<View>)
    }
}
