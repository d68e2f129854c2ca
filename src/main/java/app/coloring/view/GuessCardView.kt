/*
 * Runs a two-card guessing board in which the player picks a side by tilting their head. bindData
 * stores the image URLs and loads the first two into the left and right images. While running is
 * true, processFrame reads the head roll angle from each camera frame and posts it to the UI
 * thread. animateChoice moves the cards for the picked side, then hands off to ImageRevealJob,
 * which works on the same binding and imageUrls.
 */
package app.coloring.view

import android.content.Context
import android.media.Image
import ads.engine.events.TaggedRunnable
import com.otaliastudios.cameraview.frame.Frame
import app.util.loadImage
import app.util.setGone
import app.util.setVisible
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.guess.GuessObject
import com.veltelix.pirates.team.app.android.data.model.ranking.QuestionState
import com.veltelix.pirates.team.app.android.databinding.ViewGuessCardBinding

class GuessCardView(
    context: Context,
) : BaseBoardView(context) {
    companion object {
        private const val DEFAULT_POSITION = 0
    }

    val binding = ViewGuessCardBinding.inflate(layoutInflater, this, true)

    var questionState: QuestionState = QuestionState.UNSELECT
    /**
     * The list is replaced in full on every bindData call.
     */
    internal val imageUrls = ArrayList<String>()
    internal var spanCount = 2
    val MAX_ITEMS = 20

    init {
        // Turned off so a card scaled by 1.4 or rotated can draw past this view's bounds without
        // being cut off.
        clipChildren = false
        binding.cardFace.setVisible()
        binding.cardTop.setGone()
    }

    override fun processFrame(frame: Frame) {
        if (running) {
            val image: Image = frame.getData()
            val angle = faceDetector.getRollAngle(image, frame.rotation)
            // post runs the choice on the UI thread (TaggedRunnable kind 26). A null angle animates
            // nothing, and a roll past MAX_ITEMS degrees picks a card, positive the left one.
            post(TaggedRunnable(26, this, angle))
        }
    }

    override suspend fun bindData(dataConfigs: List<BaseDataConfig>) {
        super.bindData(dataConfigs)
        val guessObjects = dataConfigs.map { it as GuessObject }
        val urls = guessObjects.map { it.imageUrl }
        // Clearing first makes a rebind replace the earlier URLs instead of appending to them.
        imageUrls.clear()
        imageUrls.addAll(urls)
        preloadImages(imageUrls)
        if (hasItems()) {
            // With only one URL, rightUrl is empty and the right image is left as it was.
            val leftUrl = imageUrls.getOrNull(0).orEmpty()
            val rightUrl = imageUrls.getOrNull(1).orEmpty()
            if (leftUrl.isNotEmpty()) binding.imageLeft.loadImage(leftUrl)
            if (rightUrl.isNotEmpty()) binding.imageRight.loadImage(rightUrl)
        }
    }

    // The chosen card grows and tilts while the other card, the question and the image move away.
    fun animateChoice(animateSide: Boolean) {
        val left = binding.cardLeft
        val right = binding.cardRight
        // True picks the left card. That card tilts by -20 degrees, and the other card and the
        // question slide 100 px to the right.
        val phoneView = if (animateSide) left else right
        val anotherView = if (animateSide) right else left
        val angleDegreeToRotate = if (animateSide) -20f else 20f
        val sideScaleUp = 1.4f
        val sideTranslationX = if (animateSide) 100f else -100f
        // For example, with animateSide true and a left card 200 px wide, the image moves by 200 ×
        // 1.5 = 300 px to the left and by 200 / 1.5 + 40 ≈ 173 px down.
        val dstTranslationX = (if (animateSide) -left.width else right.width) * 1.5f
        val dstTranslationY =
            (if (animateSide) left.width else right.width) / 1.5f + 40f

        phoneView
            .animate()
            .scaleX(sideScaleUp)
            .scaleY(sideScaleUp)
            .rotationBy(angleDegreeToRotate)
            .setDuration(500)
            .withEndAction {
                phoneView.setVisible()
            }.start()

        anotherView
            .animate()
            .translationXBy(sideTranslationX)
            .setDuration(500)
            .withEndAction {
                anotherView.setGone()
            }.start()

        binding.tvGuessQuestion
            .animate()
            .translationXBy(sideTranslationX)
            .setDuration(500)
            .withEndAction {
                binding.tvGuessQuestion.setVisible()
                // running is checked when this animation ends, not when animateChoice is called.
                if (running) {
                    binding.imageView.setVisible()
                }
            }.start()

        binding.imageView
            .animate()
            .translationXBy(dstTranslationX)
            .translationYBy(dstTranslationY)
            .setDuration(500)
            .withEndAction {
                binding.imageView.setGone()
                // then the side not picked loads the next image, or the survivor is shown
                launchInViewScope { ImageRevealJob(this@GuessCardView, animateSide).run() }
            }.start()
    }

    /**
     * This needs both the base dataConfigs and the URLs copied from them by bindData.
     */
    fun hasItems() = dataConfigs.isNotEmpty() && imageUrls.isNotEmpty()
}
