/*
 * Wraps a click action so that clicks arriving less than 500 ms after the last accepted click are
 * ignored; only accepted clicks update the timestamp.
 */
package ui.media

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val action: (View) -> Any?) : View.OnClickListener {
    private val intervalMillis: Long = 500L
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) {
            return
        }
        lastClickTime = now
        action.invoke(view)
    }
}
