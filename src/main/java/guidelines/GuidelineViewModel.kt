package guidelines

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The guideline's view model, used by the reel (try now) and by the guideline screen. tryNow emits
 * once per try-now click that holds the permissions; the reel answers it by loading the guideline
 * flag. State of the guideline pager: currentPage is the page the pager shows (set when the user swipes);
 * next is the same value under the name the "next" button writes, so setting it moves the pager;
 * page is the read-only view the screen observes. events emits once the user asks to go on from
 * the last page.
 */
class GuidelineViewModel : ViewModel() {

    val currentPage = MutableStateFlow(0)

    /**
     * An alias of currentPage, not a copy: writing next changes currentPage and page too.
     */
    val next: MutableStateFlow<Int> get() = currentPage

    val page: StateFlow<Int> get() = currentPage

    /**
     * One buffered slot with DROP_OLDEST means tryEmit never suspends or fails, and a burst keeps
     * only the latest. An emission with no collector is lost.
     */
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<Unit> = _events.asSharedFlow()

    /**
     * Same buffering as events: a click reaches the reel only while it collects.
     */
    private val _tryNow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val tryNow: SharedFlow<Unit> = _tryNow.asSharedFlow()

    /** The reel's try now, once the camera and microphone permissions are held. */
    fun onTryNowClicked() {
        _tryNow.tryEmit(Unit)
    }

    /** Asks to leave the guideline (the last page's "next"). */
    fun setPendingNext() {
        _events.tryEmit(Unit)
    }
}
