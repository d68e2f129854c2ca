package ads.chartboost.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Records in [tapped] whether [detector] has seen a single tap.
 */
class TapDetector(context: Context) : GestureDetector.SimpleOnGestureListener() {
    /**
     * tapped only changes when touch events are passed to detector.onTouchEvent.
     */
    val detector = GestureDetector(context, this)

    /**
     * Never reset here. Once true, it stays true.
     */
    var tapped = false

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapped = true
        return super.onSingleTapUp(e)
    }
}
