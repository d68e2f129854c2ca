/*
 * Shows a header guess image that fades out and is replaced by a face image that follows a
 * detected face in camera frames. bindData stores every GuessObject's image URL and puts the first
 * one in the header. start2 launches blinkThenCycle, which fades the header over one second, shows
 * the face view, and then swaps random remaining URLs into it every 80 ms for four seconds.
 * Meanwhile processFrame sizes, places and rotates the face view to each box the face detector
 * returns. stop clears the URL list.
 */
package app.coloring.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.RectF
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.guess.GuessObject
import com.veltelix.pirates.team.app.android.databinding.M3ItemGuessImagesBinding
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.Frame
import encoding.AdViewUtils.setGone
import encoding.AdViewUtils.setVisible
import encoding.ImageBinding
import kotlinx.coroutines.delay

class FaceGuessView(context: Context) : BaseBoardView(context) {

    private val binding = inflate(R.layout.m3_item_guess_images, binding = {
        M3ItemGuessImagesBinding.bind(this)
    }).apply {
        // The face view stays hidden until blinkThenCycle has faded the header out.
        setGone(face)
    }

    private val urls = arrayListOf<String>()

    override fun stop() {
        super.stop()
        urls.clear()
    }

    override fun processFrame(frame: Frame) {
        try {
            // The last argument tells the detector whether the front camera is in use. A null
            // result leaves the face view unchanged.
            faceDetector.detectFaceBox(frame, this, cameraView?.facing == Facing.FRONT).let { rs ->
                if (rs != null) {
                    // rs.first is the box and rs.second the rotation angle in degrees passed to
                    // FaceBoxAnimation.
                    val bound = rs.first
                    launchInViewScope {
                        FaceBoxAnimation(bound, rs.second)
                    }
                }
            }
        } catch (ex: Exception) {
            // A detection failure is printed and that frame is skipped, so later frames are still
            // processed.
            ex.printStackTrace()
        }
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        // The cast throws if any item is not a GuessObject.
        val guessImageName = list.map { it as GuessObject }.map { it.imageUrl }
        // The list is cleared before filling, so rebinding replaces the previous URLs.
        urls.clear()
        urls.addAll(guessImageName)
        preloadImages(urls)

        ImageBinding.loadGithubImagePlain(
            binding.header,
            urls.firstOrNull() ?: ""
        )
    }

    override fun start2() {
        running = true
        launchInViewScope {
            blinkThenCycle()
        }
    }

    internal suspend fun blinkThenCycle() {
        ObjectAnimator.ofFloat(binding.header, "alpha", 1f, 0f).apply {
            duration = 1000
            start()
        }
        delay(1000)
        // The header is hidden after a delay equal to the fade's duration.
        setGone(binding.header)
        setVisible(binding.face)

        cycleGuessImages()
    }

    private suspend fun cycleGuessImages() {
        // the first image is already shown in the header
        val rest = urls.drop(1)
        val duration = 4000L
        val interval = 80L
        // The end time is based on wall-clock time, so about 4000 / 80 = 50 swaps happen when each
        // load returns quickly.
        val end = System.currentTimeMillis() + duration

        // The loop ends early once running turns false. With only one URL, rest is empty and
        // nothing is loaded, yet the loop keeps waiting until the four seconds pass.
        while (running && System.currentTimeMillis() < end) {
            if (dataConfigs.isNotEmpty()) {
                if (rest.isNotEmpty()) {
                    ImageBinding.loadGithubImagePlain(
                        binding.face,
                        rest.random()
                    )
                }
                delay(interval)
            }
        }
    }

    /**
     * Fits the face image to the detected box: sized to the box (truncated to whole pixels), moved
     * to its top-left corner and turned by angle degrees.
     */
    private fun FaceBoxAnimation(bound: RectF, angle: Float) {
        val face = binding.face
        val layoutParams = face.layoutParams
        layoutParams.width = bound.width().toInt()
        layoutParams.height = bound.height().toInt()
        face.layoutParams = layoutParams
        face.translationX = bound.left
        face.translationY = bound.top
        face.rotation = angle
    }
}
