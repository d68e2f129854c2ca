/*
 * Shows two guess images side by side and plays a timed reveal over them. bindData splits the
 * GuessObject list into two pools by text found in each image URL and loads the first URL into
 * both overlays. start2 then launches a RevealSequence, which calls scanLine and then flashImage
 * for each side in turn on this view. The two pools and the binding are shared between bindData
 * and the reveal, so bindData has to run before start2 for the pools to hold anything.
 */
package app.coloring.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.guess.GuessObject
import core.AdSessionContext
import encoding.AdViewUtils.setGone
import encoding.AdViewUtils.setVisible
import encoding.ImageBinding
import kotlinx.coroutines.delay

internal class DualGuessView(context: Context) : BaseBoardView(context) {

    /**
     * The scan line starts hidden, and scanLine shows it only for the length of its sweep.
     */
    private val binding = inflate(R.layout.m3_item_guess_two_images, binding = {
        AdSessionContext.bind(this)
    }).apply {
        setGone(scanLineView)
    }

    private val meGuesses = arrayListOf<GuessObject>()
    private val myBoyGuesses = arrayListOf<GuessObject>()

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        // Every item must be a GuessObject; any other BaseDataConfig makes this cast throw
        // ClassCastException.
        val guesses = list.map { it as GuessObject }
        preloadImages(guesses.map { it.imageUrl })

        // Both pools are cleared first, so a repeated bind replaces the old images instead of
        // adding to them.
        meGuesses.clear()
        myBoyGuesses.clear()

        // Matching is case-sensitive. A URL containing both texts lands in both pools, and one
        // containing neither lands in none.
        meGuesses.addAll(guesses.filter { it.imageUrl.contains("me", false) })
        myBoyGuesses.addAll(guesses.filter { it.imageUrl.contains("my_boy", false) })

        // With an empty list, both overlays are given an empty URL.
        val imageUrl = guesses.firstOrNull()?.imageUrl
        binding.run {
            listOf(dimView, diffView).forEach {
                ImageBinding.loadGithubImagePlain(
                    it,
                    imageUrl ?: ""
                )
            }
        }

    }

    /**
     * Loads a random image from the chosen side's pool, then fades that side's overlay from opaque
     * to clear over one second and hides it. random() throws NoSuchElementException if that pool
     * is empty.
     */
    internal suspend fun flashImage(isMe: Boolean) {
        val imageView = if (isMe) binding.meImageView else binding.myBoyImageView
        val overlay = if (isMe) binding.dimView else binding.diffView
        val dataSet = if (isMe) meGuesses else myBoyGuesses

        ImageBinding.loadGithubImagePlain(
            imageView,
            dataSet.random().imageUrl
        )
        val animator = ObjectAnimator.ofFloat(overlay, "alpha", 1f, 0f).apply {
            duration = 1000
            start()
        }
        // The delay equals the fade's duration, so the coroutine resumes as the fade ends, and
        // cancel stops it if it has not finished.
        delay(1000)
        animator.cancel()
        setGone(overlay)
    }

    internal suspend fun scanLine() {
        val constraintLayout = binding.guessTwoImageRootView
        val rootScan = binding.scanLineView
        setVisible(rootScan)

        // One pass sweeps from 0 down to 500 px short of the root's height and back, e.g. 0 → 1000
        // → 0 for a 1500 px root. The animation repeats forever, so only the cancel below ends it.
        val animator = ValueAnimator.ofFloat(0f, constraintLayout.height.toFloat() - 500f, 0f).apply {
            duration = 3000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                rootScan.translationY = animation.animatedValue as Float
            }
            start()
        }
        try {
            delay(3000)
        } finally {
            animator.cancel()
        }
        setGone(rootScan)
    }

    override fun start2() {
        running = true
        launchInViewScope { RevealSequence(this@DualGuessView).play() }
    }
}
