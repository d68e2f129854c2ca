/*
 * bindData takes the first ImageMatcher, preloads every image it names and shows the target.
 * processFrame writes the head's roll angle into tilt from each camera frame while running.
 * start2's coroutine reads tilt every 50 ms. For each pair it waits for a tilt beyond ±20, shows
 * that side's result, then waits for the head to come back before moving to the next pair.
 * Clearing running stops both the frame reading and the loop.
 */
package app.coloring.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.otaliastudios.cameraview.frame.Frame
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.battle.ImageMatcher
import encoding.ImageBinding
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Image match battle: the target image on top and, round by round, the two images of each pair.
 * Tilting the head left or right (more than 20 degrees) picks a side and shows that side's result
 * image; after the last pair the final result is shown.
 */
class BattleImageView(context: Context) : BaseBoardView(context) {

    private val target = ImageView(context)
    /** The two images of the current pair, left and right. */
    private val pairImages = PairImageView(context)
    private var matcher: ImageMatcher? = null

    /**
     * processFrame writes this on the frame thread and the start2 coroutine reads it, so it is
     * marked volatile. It stays null until a roll has been measured.
     */
    @Volatile
    private var tilt: Float? = null

    init {
        // The target image is 120 dp square, which is 360 px at density 3.
        val size = (120 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(target, LinearLayout.LayoutParams(size, size))
            addView(pairImages, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ))
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        // Without an ImageMatcher, matcher stays null and start2 does nothing.
        val matcher = list.firstOrNull { it is ImageMatcher } as? ImageMatcher ?: return
        this.matcher = matcher
        preloadImages(listOf(matcher.target, matcher.default, matcher.finalResult) +
            matcher.imagePairs.flatMap { listOf(it.left, it.right, it.resultLeft, it.resultRight) })
        ImageBinding.loadGithubImagePlain(target, matcher.target.ifEmpty { matcher.default })
    }

    override fun processFrame(frame: Frame) {
        if (!running) return
        try {
            val image: android.media.Image = frame.getData()
            tilt = faceDetector.getRollAngle(image, frame.rotationToUser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start2() {
        val matcher = matcher ?: return
        running = true
        launchInViewScope {
            for (pair in matcher.imagePairs) {
                pairImages.setCalculations(pair)
                var pickedLeft: Boolean? = null
                // Examples: an angle of 25 picks left, −30 picks right, and 10 keeps waiting.
                while (pickedLeft == null && running) {
                    val angle = tilt
                    if (angle != null && angle > 20f) pickedLeft = true
                    if (angle != null && angle < -20f) pickedLeft = false
                    delay(50)
                }
                // If the game stopped before a pick, the coroutine ends without showing the final
                // result.
                if (pickedLeft == null) return@launchInViewScope
                ImageBinding.loadGithubImagePlain(target, if (pickedLeft) pair.resultLeft else pair.resultRight)
                // Waiting until the tilt is back within 20 degrees stops one tilt from answering
                // the next pair too. A null tilt counts as 0.
                while ((tilt?.let { abs(it) } ?: 0f) > 20f && running) delay(50)
            }
            // Once every pair is answered, the pair images are hidden and running is cleared.
            if (matcher.finalResult.isNotEmpty()) ImageBinding.loadGithubImagePlain(target, matcher.finalResult)
            pairImages.visibility = INVISIBLE
            running = false
        }
    }
}
