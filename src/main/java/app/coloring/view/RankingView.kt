package app.coloring.view

import android.content.Context
import android.graphics.RectF
import androidx.recyclerview.widget.DefaultItemAnimator
import app.filter.SelectionCallback
import app.ranking.QuizAdapter
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.Frame
import encoding.loadGithubImagePlain
import kotlinx.coroutines.delay
import layouts.ViewRankingBinding

class RankingView(context: Context) : BaseBoardView(context) {
    internal val binding = ViewRankingBinding.inflate(layoutInflater, this)
    private val rankingAdapter by lazy {
        QuizAdapter(SelectionCallback(this, 10))
    }
    internal val quizzes = mutableListOf<Quiz>()
    private var cachesQuizzes = listOf<Quiz>()
    internal var loading = false
    private var currentQuiz: Quiz? = null

    init {
        binding.extra.run {
            adapter = rankingAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Taps are ignored during a shuffle or on an already ranked item. The current quiz leaves the
     * pool, so it is never drawn again. The tapped item takes its image and is marked ranked. The
     * next shuffle starts only after the list diff is applied, or the round ends when the pool is empty.
     */
    private fun updateQuiz(quiz: Quiz) {
        if (loading || quiz.enabledRank) return

        currentQuiz?.run {
            quizzes.remove(this)
            currentQuiz = null
            val items = rankingAdapter.currentList.map {
                if (it.id == quiz.id) it.copy(imageUrl = imageUrl, enabledRank = true) else it
            }
            rankingAdapter.submitList(items, TaskRunnable(this@RankingView, 1))
        }
    }

    override fun processFrame(frame: Frame) {
        try {
            // processFrame runs on the camera's frame thread, so showLogoAt moves the view update
            // to Main. A null result means no face box, and the logo stays put.
            faceDetector.detectFaceBox(frame, this, isMirror = cameraView?.facing == Facing.FRONT)?.let { result ->
                showLogoAt(rectF = result.first, angle = result.second)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // keeps the logo above the detected face
    private fun showLogoAt(rectF: RectF, angle: Float) {
        launch {
            binding.store.apply {
                // Centres the logo over the face box and puts its bottom edge on the box top. For
                // example, a box with centerX 300 and top 200, with a 100×80 logo, gives x 250 and
                // y 120.
                x = rectF.centerX() - width / 2f
                y = rectF.top - height
                rotation = angle
            }
        }
    }

    override suspend fun setDataConfig(list: List<Any?>) {
        super.setDataConfig(list)
        // Non-Quiz entries are dropped; both lists are replaced.
        cachesQuizzes = list.mapNotNull { it as? Quiz }
        cachesQuizzes.apply {
            quizzes.run {
                clear()
                addAll(this@apply)
            }
            preloadImages(map { it.imageUrl })
        }

        // On an empty list the adapter keeps its old items.
        cachesQuizzes.firstOrNull()?.let { selected ->
            binding.store.loadGithubImagePlain(selected.imageUrl)
            rankingAdapter.submitList(cachesQuizzes)
        }
    }

    companion object {
        /** Entry for the adapter's item clicks (SelectionCallback case 10). */
        @JvmStatic
        fun updateQuiz(view: RankingView, quiz: Quiz) = view.updateQuiz(quiz)
    }

    override fun start2() {
        _isRunning = true
        if (loading) return
        // Shows a random image every 100 ms for 3 s, about 30 swaps, then settles on a random quiz
        // from the unranked pool.
        launch {
            shuffleImages()
        }
    }

    /**
     * Shows a random image every 100 ms for 3 s, then settles on a random unranked quiz; loading
     * stays raised while it runs.
     */
    internal suspend fun shuffleImages() {
        loading = true
        // loading logo in 3 seconds
        val limitTime = 3000
        val currentTimeMillis = System.currentTimeMillis()
        while (System.currentTimeMillis() < currentTimeMillis + limitTime && cachesQuizzes.isNotEmpty()) {
            binding.store.loadGithubImagePlain(
                imageId = cachesQuizzes.randomOrNull()?.imageUrl.orEmpty(),
            )
            delay(100)
        }

        if (quizzes.isEmpty()) {
            loading = false
            return
        }
        quizzes.randomOrNull().also {
            currentQuiz = it
            binding.store.loadGithubImagePlain(
                imageId = it?.imageUrl.orEmpty(),
            )
        }
        loading = false
    }

    /**
     * Every quiz is ranked: the round ends.
     */
    fun onQuizzesExhausted() {
        _isRunning = false
    }
}
