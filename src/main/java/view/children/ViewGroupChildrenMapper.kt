/*
 * Maps a view to an iterator over its direct children, or to null for a non-group view.
 */
package view.children

import android.view.View
import android.view.ViewGroup

val ViewGroupChildrenMapper: (View) -> ViewChildIterator? = { view: View ->
    when (view) {
        is ViewGroup -> ViewChildIterator(view, 0)
        else         -> null
    }
}
