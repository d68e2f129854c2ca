/*
 * Shows the elapsed time and the play state in a horizontal row of two white text views: the time
 * takes the spare width and the state sits at the end. Callers push each new position and state
 * through updateProgress, and init calls it once so the row reads 00:00 and Paused before the
 * first update.
 */
package com.veltelix.pirates.team.app.android.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/**
 * Playback status row under a video: the elapsed time and the play state (playing, paused or
 * ended), updated by the player's progress callbacks.
 */
class ControlButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val timeView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val stateView = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Sixteen dp in pixels for the sides and half that above and below; at density 2 this
        // gives 32 px and 16 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        // Width 0 with weight 1 gives the time view all width the state view leaves, pushing the
        // state to the end.
        addView(timeView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(stateView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        updateProgress(0L, isPlaying = false, isEnded = false)
    }

    fun updateProgress(currentMs: Long, isPlaying: Boolean, isEnded: Boolean) {
        // Negative positions count as 0 and integer division drops the milliseconds: 125900 ms
        // gives 125 s and "02:05". Minutes are not wrapped into hours, so 3725 s shows "62:05".
        val totalSeconds = (currentMs.coerceAtLeast(0L) / 1000L)
        timeView.text = String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
        // Ended wins over playing when both flags are set.
        stateView.text = when {
            isEnded -> "Ended"
            isPlaying -> "Playing"
            else -> "Paused"
        }
    }
}
