/*
 * Shows a sliding-tile puzzle. bindData loads six images from a PuzzleConfig into three row
 * handles, two column handles and a target, and each click on a handle animates it across its row
 * or column of a three-by-three grid. Clicks count only while the base board is running, and after
 * five counted clicks checkResult compares which grid cells hold a drawable with the config's
 * expected pattern. bindData must have set puzzleConfig before checkResult runs.
 */
package app.coloring.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.ui.binding.PuzzleBinding
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.battle.PuzzleConfig
import encoding.ImageBinding
import encoding.visible

class PuzzleView2 : BaseBoardView, View.OnClickListener {

    val binding: PuzzleBinding
    lateinit var puzzleConfig: PuzzleConfig

    constructor(context: Context) : super(context, null, 0) {
        val view = layoutInflater.inflate(R.layout.view_puzzle2, this, false)
        addView(view)

        binding = PuzzleBinding.bind(view)
        // viewClicks reads binding lazily, so this line must come after the binding assignment
        // above.
        viewClicks.forEach { it.setOnClickListener(this) }
    }

    /**
     * The nine grid cells in row order; checkResult compares their states by position, so this
     * order must match PuzzleConfig.results.
     */
    private val images by lazy {
        listOf(
            binding.iv2, binding.iv3, binding.iv4,
            binding.iv6, binding.iv7, binding.iv8,
            binding.iv10, binding.iv11, binding.iv12,
        )
    }

    /**
     * The five handles; their count is also the number of clicks checkResult waits for.
     */
    private val viewClicks by lazy {
        listOf(
            binding.iv1,
            binding.iv5,
            binding.iv9,
            binding.iv15,
            binding.iv16,
        )
    }

    var clickCount = 0

    override suspend fun bindData(configs: List<BaseDataConfig>) {
        super.bindData(configs)
        // If the list holds no PuzzleConfig, the method returns and leaves puzzleConfig unset.
        val puzzleConfig = configs.firstOrNull { it is PuzzleConfig } as? PuzzleConfig
            ?: return
        this.puzzleConfig = puzzleConfig
        val urls = listOf(
            puzzleConfig.row1, puzzleConfig.row2, puzzleConfig.row3,
            puzzleConfig.column1, puzzleConfig.column2, puzzleConfig.target
        )
        this.preloadImages(urls)

        ImageBinding.loadGithubImagePlain(binding.iv1, puzzleConfig.row1)
        ImageBinding.loadGithubImagePlain(binding.iv5, puzzleConfig.row2)
        ImageBinding.loadGithubImagePlain(binding.iv9, puzzleConfig.row3)
        ImageBinding.loadGithubImagePlain(binding.iv15, puzzleConfig.column1)
        ImageBinding.loadGithubImagePlain(binding.iv16, puzzleConfig.column2)
        ImageBinding.loadGithubImagePlain(binding.ivTarget, puzzleConfig.target)
    }

    override fun onClick(v: View?) {
        // Clicks that arrive while the board is not running are ignored and not counted.
        if (!running) return

        // Every accepted click counts, even a repeat click on the same handle.
        clickCount++
        when (v?.id) {
            // Row handles slide onto the last cell of their row, and the crossed cells are listed
            // in the order the handle meets them.
            R.id.iv1 -> {
                slideHorizontally(
                    binding.iv1, binding.iv4,
                    views = listOf(binding.iv2, binding.iv3, binding.iv4)
                )
            }

            R.id.iv5 -> {
                slideHorizontally(
                    binding.iv5, binding.iv8,
                    views = listOf(binding.iv6, binding.iv7, binding.iv8)
                )
            }

            R.id.iv9 -> {
                slideHorizontally(
                    binding.iv9, binding.iv12,
                    views = listOf(binding.iv10, binding.iv11, binding.iv12)
                )
            }

            // Column handles slide onto their first-row cell, so the crossed cells are listed from
            // the third row to the first, the order the handle meets them.
            R.id.iv15 -> {
                slideVertically(
                    binding.iv15, binding.iv3,
                    views = listOf(binding.iv11, binding.iv7, binding.iv3)
                )
            }

            R.id.iv16 -> {
                slideVertically(
                    binding.iv16, binding.iv4,
                    views = listOf(binding.iv12, binding.iv8, binding.iv4)
                )
            }
        }
    }

    // Slides the participant along the x axis onto the target's position.
    fun slideHorizontally(participant: View, target: View, views: List<View>) {
        // Screen coordinates keep the offset independent of parent layouts; for example, a target
        // at x 600 and a handle at x 100 animate translationX from 0 to 500 over 600 ms.
        val targetLocation = IntArray(2)
        target.getLocationOnScreen(targetLocation)
        val participantLocation = IntArray(2)
        participant.getLocationOnScreen(participantLocation)

        val transAnim = ObjectAnimator.ofFloat(
            participant,
            "translationX",
            0f,
            (targetLocation[0] - participantLocation[0]).toFloat()
        ).setDuration(600)

        // These are captured before the animation starts, so they hold the cells' resting
        // positions.
        val viewLocations = views.map {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            location[0]
        }

        // One entry per crossed cell, shared with the update listener along with the starting
        // position and the cell coordinates.
        val processResult = BooleanArray(views.size)
        transAnim.addUpdateListener(
            SlideUpdateListener(
                participantLocation, viewLocations, processResult, participant, views, 3,
            )
        )
        transAnim.addListener(FadeOutBoardListener(participant, this, 0))
        AnimatorSet().apply { play(transAnim) }.start()
    }

    // Slides the participant along the y axis onto the target's position.
    fun slideVertically(participant: View, target: View, views: List<View>) {
        val targetLocation = IntArray(2)
        target.getLocationOnScreen(targetLocation)
        val participantLocation = IntArray(2)
        participant.getLocationOnScreen(participantLocation)

        // Works like slideHorizontally but on the y coordinate, using the TRANSLATION_Y property
        // object rather than a property name.
        val transAnim = ObjectAnimator.ofFloat(
            participant,
            View.TRANSLATION_Y,
            0f,
            (targetLocation[1] - participantLocation[1]).toFloat()
        ).setDuration(600)

        val viewLocations = views.map {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            location[1]
        }

        val processResult = BooleanArray(views.size)
        transAnim.addUpdateListener(
            SlideUpdateListener(
                participantLocation, viewLocations, processResult, participant, views, 2,
            )
        )
        transAnim.addListener(
            FadeOutBoardListener(participant, this, 1,)
        )
        AnimatorSet().apply { play(transAnim) }.start()
    }

    // Once the click count matches the clickable images, compares which cells hold an image with the expected results.
    fun checkResult() {
        // Does nothing until exactly five clicks have been counted.
        if (clickCount != viewClicks.size) return
        // List equality compares element by element, so success needs every cell to match; one
        // filled cell where results holds false fails the round.
        val gettingResult = images.map { it.drawable != null }
        val success = gettingResult == puzzleConfig.results
        binding.tvResult.visible()
        binding.tvResult.setText(
            if (success) R.string.answer_is_true else R.string.answer_is_false
        )
        binding.tvResult.setTextColor(
            binding.tvResult.context.getColor(
                if (success) R.color.green_00FF66 else R.color.magenta_F400F5,
            )
        )
        // Reset so the next round counts five new clicks.
        clickCount = 0
    }

}
