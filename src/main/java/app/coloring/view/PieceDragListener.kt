/*
 * Drags a hair piece with the finger, snaps it onto nearby head parts of a HairMatchView, and then
 * reports whether the resulting pairs match. The listener keeps no state of its own: it reads and
 * writes startPoint, touchedViews, running, binding, swipeThreshold and hairMatch on the
 * HairMatchView it is given. Listeners built with the same view therefore share one drag state.
 */
package app.coloring.view

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.ui.widget.StrokedTextView
import encoding.AdViewUtils.setVisible
import kotlin.math.sqrt

internal class PieceDragListener(
    private val state: HairMatchView,
    private val draggable: ImageView,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While the game is not running, touches are consumed but ignored, so pieces cannot move.
        if (!state.running) return true

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the dragged view moves, which would
                // shift coordinates measured relative to it.
                state.startPoint.set(event.rawX, event.rawY)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Each move shifts the view by the change since the last event. For example, a
                // finger going from (100, 200) to (110, 195) moves it by (10, -5), and startPoint
                // is then reset for the next step.
                val dx = event.rawX - state.startPoint.x
                val dy = event.rawY - state.startPoint.y

                v.x += dx
                v.y += dy

                state.startPoint.set(event.rawX, event.rawY)

                val draggableHeadViews = listOf(
                    (state.binding.fragment as View),
                    (state.binding.items as View),
                    (state.binding.item as View)
                )

                // Distance is measured between top-left corners and compared with swipeThreshold.
                // Every part in range snaps the piece and records a "headTag,pieceTag" pair, so if
                // several are close, the last one in the list decides the final position.
                draggableHeadViews.forEach { headPart ->
                    val distance = sqrt(
                        (draggable.x - headPart.x) * (draggable.x - headPart.x) +
                                (draggable.y - headPart.y) * (draggable.y - headPart.y)
                    )
                    // snap the piece onto a head part that is close enough
                    if (distance <= state.swipeThreshold) {
                        draggable.x = headPart.x
                        draggable.y = headPart.y
                        state.touchedViews.add("${headPart.tag},${draggable.tag}")

                        // The result appears only once touchedViews holds as many entries as there
                        // are head parts, which is three. Success also needs it to contain every
                        // default pair and have exactly as many entries as that set.
                        if (state.touchedViews.size == draggableHeadViews.size) {
                            val isMatchingSuccess =
                                state.touchedViews.containsAll(state.hairMatch.defaultHairPairs) && state.touchedViews.size == state.hairMatch.defaultHairPairs.size
                            val unmatchedHair = state.binding.container as StrokedTextView
                            setVisible(unmatchedHair)
                            // The first text is shown on a match and the second otherwise, with
                            // the success or errors color chosen the same way.
                            unmatchedHair.setText(if (isMatchingSuccess) 2132017847 else 2132017846)
                            unmatchedHair.setTextColor(
                                unmatchedHair.context.getColor(
                                    if (isMatchingSuccess) R.color.success else R.color.errors
                                )
                            )
                        }
                    }
                }
                true
            }

            else -> false
        }
    }
}
