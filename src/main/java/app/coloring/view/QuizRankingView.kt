/*
 * Camera board view that flickers random quiz images in ivItemRandom, settles on one as the
 * current quiz, and moves that image over a detected face on each camera frame. bindData fills
 * both quiz lists and the ranking adapter. start2, or a committed adapter update, launches
 * cycleImages, which sets busy while it runs. onQuizUpdated drops the current quiz from the pick
 * pool and marks the matching adapter row as ranked with that quiz's image. It then submits the
 * list with a TaskRunnable that either hides the image or starts the next cycle.
 */
package app.coloring.view

import android.content.Context
import android.graphics.RectF
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.otaliastudios.cameraview.controls.Facing
import encoding.ImageBinding
import encoding.LazyUtils
import com.otaliastudios.cameraview.frame.Frame
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import app.databinding.RankingViewBinding
import app.ranking.RankingAdapter
import app.guideline.DependencyProvider
import kotlinx.coroutines.delay
import java.util.ArrayList
import kotlin.random.Random

class QuizRankingView(context: Context) : BaseBoardView(context, null, 0) {

    val binding = RankingViewBinding.inflate(layoutInflater, this)
    var currentQuiz: Quiz? = null
    val quizzes = ArrayList<Quiz>()
    /**
     * Full bound list, cast on each use. quizzes is the shrinking pool that the final pick comes
     * from.
     */
    var quizList: Any = emptyList<Quiz>()
    val rankingAdapterLazy = LazyUtils.create(DependencyProvider(this, 7))
    /**
     * True while cycleImages runs. It blocks onQuizUpdated and new cycles.
     */
    var busy = false

    init {
        val rankingAdapter = getRankingAdapter()
        val recyclerView = binding.rvRanking as RecyclerView
        recyclerView.adapter = rankingAdapter
        recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
    }

    private fun getRankingAdapter(): RankingAdapter = rankingAdapterLazy.value as RankingAdapter

    companion object {
        @JvmStatic
        fun onQuizUpdated(view: QuizRankingView, it: Quiz) {
            // Ignored while images cycle or when the incoming quiz is already ranked. With no
            // current quiz there is nothing to place.
            if (view.busy || it.enabledRank) return
            val current = view.currentQuiz ?: return

            // Remove from list
            view.quizzes.remove(current)

            // Update adapter
            val list = view.getRankingAdapter().currentList
            // Only rows whose id matches the incoming quiz change: each gets the current quiz's
            // image and enabledRank = true. All other rows are kept as they are.
            val updatedList = list.map { quiz ->
                if (quiz.id == it.id) {
                    quiz.copy(imageUrl = current.imageUrl, enabledRank = true)
                } else {
                    quiz
                }
            }
            // TaskRunnable kind 0 runs after the list is committed and either hides the image or
            // starts another cycle.
            view.getRankingAdapter().submitList(updatedList, TaskRunnable(view, 0))
        }
    }

    override fun processFrame(frame: Frame) {
        try {
            val faceDetector = faceDetector
            val cameraView = cameraView
            val isFacingFront = cameraView?.facing == Facing.FRONT
            // The pair gives the face box first and a rotation second.
            val detection = faceDetector.detectFaceBox(frame, this, isFacingFront)
            if (detection != null) {
                val box = detection.first
                val rotation = detection.second.toFloat()
                // A coroutine is launched for every frame in which a face is found.
                launchInViewScope(this) {
                    itemMoveCoroutine(box, rotation)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun itemMoveCoroutine(bounds: RectF, rotation: Float) {
        val imageView: View = binding.ivItemRandom as AppCompatImageView
        val layoutParams = imageView.layoutParams
        layoutParams.width = bounds.width().toInt()
        layoutParams.height = bounds.height().toInt()
        imageView.layoutParams = layoutParams
        imageView.translationX = bounds.left
        imageView.translationY = bounds.top
        imageView.rotation = rotation
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        val quizList = list.filterIsInstance<Quiz>()
        this.quizList = quizList
        quizzes.clear()
        quizzes.addAll(quizList)

        val imageUrls = quizList.map { it.imageUrl }
        preloadImages(imageUrls)

        // With no quizzes this returns before the adapter gets any items.
        val firstQuiz = (this.quizList as List<Quiz>).firstOrNull() ?: return
        ImageBinding.loadGithubImagePlain(binding.ivItemRandom as AppCompatImageView, firstQuiz.imageUrl)

        getRankingAdapter().setItems(this.quizList as List<Quiz>)
    }

    override fun start2() {
        started = true
        // Skipped while a cycle is marked busy.
        if (!busy) {
            launchInViewScope(this) {
                cycleImages()
            }
        }
    }

    /**
     * Makes the ranking list give its selected slots a background (used by the blackman ranking).
     * Only holders created afterwards are affected.
     */
    fun markAdapterChanged() {
        getRankingAdapter().showBackground = true
    }

    fun lockRanking() {
        getRankingAdapter().locked = true
    }

    internal suspend fun cycleImages() {
        busy = true
        // About 3000 ms of flicker at one load per 100 ms delay, so roughly 30 images, each drawn
        // from the full quizList.
        var endTime = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < endTime && (quizList as List<*>).isNotEmpty()) {
            val randomImage = (quizList as Collection<Quiz>).randomOrNull(Random)
            ImageBinding.loadGithubImagePlain(binding.ivItemRandom as AppCompatImageView, randomImage?.imageUrl ?: "")
            delay(100)
        }

        if (quizzes.isEmpty()) return

        // The final pick comes from quizzes, which no longer holds quizzes already removed by
        // onQuizUpdated.
        val randomImage = quizzes.randomOrNull(Random)
        currentQuiz = randomImage

        ImageBinding.loadGithubImagePlain(binding.ivItemRandom as AppCompatImageView, randomImage?.imageUrl ?: "")
        busy = false
    }
}
