package challenge

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.coloring.view.BaseBoardView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.Frame
import com.veltelix.pirates.team.app.android.R
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.random.Random

/**
 * "Red light, green light": the light turns green and red in turns (2 to 4 s each). Moving the
 * face while the light is red loses the round; standing still through ROUNDS red lights wins.
 */
class RedLightView(context: Context) : BaseBoardView(context) {

    private val light = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 32f
        setTextColor(Color.WHITE)
    }

    /**
     * Shared between processFrame and the round loop, so volatile makes each write visible to the
     * other side at once.
     */
    @Volatile
    private var redLight = false
    @Volatile
    private var lastBox: RectF? = null
    @Volatile
    private var moved = false

    init {
        addView(light, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ))
    }

    override fun processFrame(frame: Frame) {
        if (!running) return
        try {
            // Only the first detected box is used. With no face the frame is skipped and lastBox
            // keeps its older value.
            val box = faceDetector.detectFaceBox(frame, this, cameraView?.facing == Facing.FRONT)?.first ?: return
            // lastBox is updated on green frames too, so the first red frame is compared with a
            // recent box.
            val previous = lastBox
            lastBox = box
            // A shift of the face box by more than a tenth of its width counts as moving.
            if (redLight && previous != null && abs(box.centerX() - previous.centerX()) > previous.width() / 10f) {
                moved = true
            }
        } catch (e: Exception) {
            // A failed detection only drops this frame.
            e.printStackTrace()
        }
    }

    override fun start2() {
        running = true
        launchInViewScope {
            for (round in 1..ROUNDS) {
                showLight(red = false)
                // Each light lasts 2000 to 3999 ms, since the upper bound of nextLong is
                // exclusive.
                delay(Random.nextLong(2000, 4000))
                // Clears anything flagged between the last red check and the light turning green,
                // so each red light is judged on its own.
                moved = false
                showLight(red = true)
                delay(Random.nextLong(2000, 4000))
                // Movement is only checked when the red light ends, so a round always runs its
                // full time.
                if (moved) {
                    finish(won = false)
                    return@launchInViewScope
                }
            }
            finish(won = true)
        }
    }

    private fun showLight(red: Boolean) {
        redLight = red
        light.setBackgroundColor(if (red) Color.RED else Color.GREEN)
        light.setText(if (red) R.string.red_light_g9 else R.string.green_light_g9)
    }

    private fun finish(won: Boolean) {
        // Stops frames arriving after the end from flagging movement.
        redLight = false
        running = false
        light.setBackgroundColor(Color.TRANSPARENT)
        light.setText(if (won) R.string.yes else R.string.no)
    }

    companion object {
        private const val ROUNDS = 5
    }
}
