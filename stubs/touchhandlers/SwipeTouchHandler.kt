// Stand-in for a library's swipe touch handler whose class is not served: only the static touch callback, which lets
// the view handle the event itself.
package touchhandlers

import android.view.MotionEvent
import android.view.View

open class SwipeTouchHandler {
    companion object {
        @JvmStatic
        fun handleTouch(handler: SwipeTouchHandler, view: View, event: MotionEvent): Boolean = false
    }
}
