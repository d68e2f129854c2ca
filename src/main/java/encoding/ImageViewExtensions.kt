package encoding

import android.os.SystemClock
import android.view.View
import android.widget.ImageView

/** Loads the image (or a video's frame) at path into this view, as ImageBinding.loadImagePath. */
fun ImageView.loadImagePath(path: String) = ImageBinding.loadImagePath(this, path)

/** Runs action on a click, ignoring clicks that come within 500 ms of the last one that ran. */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    // Each listener keeps its own last value. Starting from 0, the first click runs only once the
    // clock is past 500 ms.
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 ms and 1300 ms run the first and ignore the second; a click at
        // 1500 ms runs.
        if (now - last >= 500L) {
            last = now
            action(view)
        }
    }
}
