// Stand-in for Material's private SideSheetBehavior.StateSettlingTracker (not public): only the members
// this app's code uses.
package sheets

import android.view.View
import androidx.customview.widget.ViewDragHelper

/**
 * Reposts a settle step on the sheet view until the drag helper stops settling. behavior is the
 * SideSheetBehavior, dragHelper its drag helper, view the sheet view.
 */
class SettleRunner(val behavior: Any, val dragHelper: ViewDragHelper?, val view: View?) {
    @JvmField
    var pending: Boolean = false

    @JvmField
    var targetState: Int = 0

    /** Posts the settle step again for state on the sheet view, once at a time. */
    fun postSettle(state: Int) {
        val sheet = view ?: return
        targetState = state
        if (!pending) {
            sheet.postOnAnimation(app.dispatch4.RunnableDispatcher(this, 24))
            pending = true
        }
    }
}
