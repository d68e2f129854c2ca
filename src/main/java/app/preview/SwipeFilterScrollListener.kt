/*
 * One scroll listener with two modes chosen by constructor: the PreviewFragment constructor (index
 * 0) logs a swipe event once, and the v0_2 constructor (index 1) calls its f when a scroll that
 * moved comes to rest. isScrolling is the shared state: in mode 0 it means the event has not been
 * logged yet, and in mode 1 it means movement has been seen since the last idle state.
 */
package app.preview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v0_2
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import encoding.FragmentUtils

class SwipeFilterScrollListener : RecyclerView.OnScrollListener {
    private val any: Any
    private val index: Int
    private var isScrolling: Boolean

    constructor(recommendShuffleCoroutine: PreviewFragment) {
        this.index = 0
        this.any = recommendShuffleCoroutine
        this.isScrolling = true
    }

    constructor(function0: v0_2) {
        this.index = 1
        this.any = function0
        this.isScrolling = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val index = this.index
        if (index != 0) {
            // Callbacks with zero deltas, which RecyclerView also sends after layout, do not count
            // as movement.
            if (dx != 0 || dy != 0) this.isScrolling = true
            else return
        } else if (this.isScrolling) {
            // Logged only for the first swipe
            if (dx != 0 || dy != 0) {
                FragmentUtils.logEvent(
                    this.any as PreviewFragment,
                    "swipe_other_filters_preview_result",
                    null
                )
                this.isScrolling = false
            }
            return
        } else return
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val index = this.index
        if (index == 0) return
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; the flag is cleared before f runs, so each
        // scroll that moved triggers f once.
        if (newState == 0 && this.isScrolling) {
            this.isScrolling = false
            (this.any as v0_2).f()
        }
    }
}
