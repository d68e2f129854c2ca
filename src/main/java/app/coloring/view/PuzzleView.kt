/*
 * Shows a sliding puzzle board with three movable pieces, two columns and one row. bindData loads
 * each piece's image and tags the piece with its part id. Tapping a piece animates it toward a
 * fixed image slot, and SlideUpdateListener copies the piece's drawable and tag onto each image it
 * passes. checkResult then compares the six image tags with the puzzle's expected results once
 * every piece has been tapped.
 */
package app.coloring.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.PuzzleNormal
import com.veltelix.pirates.team.app.android.databinding.ViewPuzzleBinding
import encoding.loadGithubImagePlain
import encoding.visible

class PuzzleView(context: Context) : BaseBoardView(context, null, 0), View.OnClickListener {
  companion object {
    /**
     * Acts only after as many counted taps as there are movable pieces (three). The tags of image2
     * to image7, read in that order, must equal results exactly for a win. clickCount is reset
     * afterwards so the next round of taps counts from zero.
     */
    fun checkResult(
      puzzlePlay: PuzzleView,
    ) {
      if (puzzlePlay.clickCount == puzzlePlay.viewClicks.size) {
        val choices = puzzlePlay.images.map { it.tag as String }
        val result = choices == puzzlePlay.puzzleNormal.results
        val binding = puzzlePlay.views
        with(binding.tvResult) {
          visible()
          setText(if (result) R.string.you_win else R.string.you_lose)
          setTextColor(context.getColor(if (result) R.color.colorSelected else R.color.colorUnselected))
        }
        puzzlePlay.clickCount = 0
      }
    }
  }

  val views = ViewPuzzleBinding.inflate(layoutInflater, this, true)

  /**
   * Set in bindData and read by checkResult, so a puzzle must be bound before a result is checked.
   */
  private lateinit var puzzleNormal: PuzzleNormal

  /**
   * Taps accepted since the last result check; checkResult compares it with the size of
   * viewClicks.
   */
  private var clickCount = 0

  /**
   * The order matters: checkResult reads these tags in this order and compares them position by
   * position with the puzzle's results.
   */
  private val images by lazy {
    listOf(views.image2, views.image3, views.image4, views.image5, views.image6, views.image7)
  }

  private val viewClicks by lazy {
    listOf(views.column1, views.column2, views.row1)
  }

  init {
    // All three movable pieces route their taps to onClick.
    viewClicks.forEach { it.setOnClickListener(this) }
  }

  override fun onClick(v: View?) {
    // Taps are ignored unless the board is running. Every accepted tap is counted, including one
    // on a view that falls through to the empty else branch.
    if (running) {
      clickCount++
      // need to move images
      when (v?.id) {
        views.column1.id -> {
          // Column 1 slides vertically to image3's position, stamping image6, image7 and image3 as
          // it passes them.
          val moving = views.column1
          val movingTarget = arrayOf(views.image6, views.image7, views.image3).asList()
          slideViews(moving, views.image3, movingTarget)
        }

        views.column2.id -> {
          // Column 2 slides vertically to image4, passing image2 and then image4.
          val moving = views.column2
          val movingTarget = arrayOf(views.image2, views.image4).asList()
          slideViews(moving, views.image4, movingTarget)
        }

        views.row1.id -> {
          val moving = views.row1
          val movingTarget = arrayOf(views.image5, views.image4, views.image3).asList()
          // the row slides horizontally
          val position = IntArray(2)
          views.image3.getLocationOnScreen(position)
          val movingPosition = IntArray(2)
          moving.getLocationOnScreen(movingPosition)
          val animation = ObjectAnimator.ofFloat(
            moving, "translationX", 0f, (position[0] - movingPosition[0]).toFloat()
          )
          animation.duration = 600 //in milis
          // copy the moving image onto each target it passes
          animation.addUpdateListener(
            SlideUpdateListener(
              movingPosition,
              movingTarget.map {
                val targetPosition = IntArray(2)
                it.getLocationOnScreen(targetPosition)
                targetPosition[0]
              },
              BooleanArray(movingTarget.size),
              moving,
              movingTarget,
              0
            )
          )

          // The fade listener receives the same axis code as the update listener, 0 for this
          // horizontal slide.
          animation.addListener(
            FadeOutListener(
              moving, this, 0
            )
          )
          val animatorSet = AnimatorSet()
          animatorSet.play(animation)
          animatorSet.start()
        }

        else -> {}
      }
    }
  }

  /**
   * Translates moving by the screen-y difference to destination over 600 ms. For example, a view
   * at y 100 sliding to a destination at y 400 animates translationY from 0 to 300. Target y
   * coordinates are captured once, before the animation starts, so they reflect the layout at tap
   * time.
   */
  private fun slideViews(moving: View, destination: View, movingTarget: List<View>) {
    val position = IntArray(2)
    destination.getLocationOnScreen(position)
    val movingPosition = IntArray(2)
    moving.getLocationOnScreen(movingPosition)
    val animation = ObjectAnimator.ofFloat(
      moving, View.TRANSLATION_Y, 0f, (position[1] - movingPosition[1]).toFloat()
    )
    animation.duration = 600 //in milis
    // copy the moving image onto each target it passes
    animation.addUpdateListener(
      SlideUpdateListener(
        movingPosition,
        movingTarget.map {
          val targetPosition = IntArray(2)
          it.getLocationOnScreen(targetPosition)
          targetPosition[1]
        },
        BooleanArray(movingTarget.size),
        moving,
        movingTarget,
        1
      )
    )

    animation.addListener(
      FadeOutListener(
        moving, this, 1
      )
    )
    val animatorSet = AnimatorSet()
    animatorSet.play(animation)
    animatorSet.start()
  }

  override suspend fun bindData(list: List<BaseDataConfig>) {
    super.bindData(list)
    // Only the first config is used. If it is not a PuzzleNormal, the method returns without
    // binding the pieces or setting puzzleNormal.
    val puzzle = list.firstOrNull() as? PuzzleNormal ?: return
    this.puzzleNormal = puzzle
    // All four board images are requested up front, before each view loads its own.
    preloadImages(listOf(
      puzzle.row1.url,
      puzzle.column1.url,
      puzzle.column2.url,
      puzzle.target
    ))

    views.column1.apply {
      // This tag is the part id that SlideUpdateListener copies onto passed images and that
      // checkResult compares against results.
      tag = puzzle.column1.id
      loadGithubImagePlain(puzzle.column1.url)
    }

    views.column2.apply {
      tag = puzzle.column2.id
      loadGithubImagePlain(puzzle.column2.url)
    }

    views.row1.apply {
      tag = puzzle.row1.id
      loadGithubImagePlain(puzzle.row1.url)
    }

    views.target.apply {
      loadGithubImagePlain(puzzle.target)
    }
  }
}
