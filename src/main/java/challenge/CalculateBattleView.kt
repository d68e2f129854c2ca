/*
 * A board view that builds its own column of enemy image, score, two side labels and result label.
 * bindData loads the challenge and start2 runs the rounds. processFrame stores the latest head
 * roll angle from each camera frame in a volatile field, and the round loop polls that field every
 * 50 ms. bindData must run before start2, which does nothing while no challenge is set. The
 * inherited running flag gates both frame processing and the loop, so clearing it mid-round ends
 * the game with no result shown.
 */
package challenge

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.coloring.view.BaseBoardView
import com.otaliastudios.cameraview.frame.Frame
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.BattleOperator
import com.veltelix.pirates.team.app.android.data.model.CalculateBattleChallenge
import com.veltelix.pirates.team.app.android.data.model.Calculation
import encoding.ImageBinding
import kotlinx.coroutines.delay

/**
 * Calculation battle: the score starts at the challenge's start score; each round offers two
 * calculations, and tilting the head left or right (more than 20 degrees) applies that side's
 * calculation to the score. After the last round the score is compared with the enemy's.
 */
open class CalculateBattleView(context: Context) : BaseBoardView(context) {

    private val scoreText = label(28f)
    private val enemyImage = ImageView(context)
    private val leftText = label(24f)
    private val rightText = label(24f)
    private val resultText = label(32f)

    /**
     * Null until bindData finds a CalculateBattleChallenge in its list; while it is null, start2
     * returns early.
     */
    private var challenge: CalculateBattleChallenge? = null
    private var score = 0.0

    @Volatile
    private var tilt: Float? = null

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(enemyImage, LinearLayout.LayoutParams(dp(96), dp(96)))
            addView(scoreText)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(leftText, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(rightText, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(resultText)
        }
        addView(column, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ))
    }

    private fun label(size: Float) = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = size
        setTextColor(Color.WHITE)
    }

    /**
     * Converts dp to pixels by screen density, truncating the result. For example, 96 dp at
     * density 2.75 gives 264 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        // Only the first challenge of that type in the list is used. If there is none, the
        // previous challenge and score stay as they were.
        val challenge = list.firstOrNull { it is CalculateBattleChallenge } as? CalculateBattleChallenge ?: return
        this.challenge = challenge
        // Resets the score, so a rebind starts from the challenge's start score.
        score = challenge.startScore.toDouble()
        scoreText.text = format(score)
        if (challenge.enemy.isNotEmpty()) {
            preloadImages(listOf(challenge.enemy))
            ImageBinding.loadGithubImagePlain(enemyImage, challenge.enemy)
        }
    }

    override fun processFrame(frame: Frame) {
        // Frames that arrive before start2 or after the game ends are ignored.
        if (!running) return
        try {
            val image: android.media.Image = frame.getData()
            tilt = faceDetector.getRollAngle(image, frame.rotationToUser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start2() {
        val challenge = challenge ?: return
        running = true
        launchInViewScope {
            // Rounds run in list order. An empty list goes straight to the result, which then
            // compares the start score with the enemy score.
            for (pair in challenge.calculations) {
                leftText.text = pair.left.calculationStr
                rightText.text = pair.right.calculationStr
                // Waits for a clear tilt to one side, then for the head to come back.
                var chosen: Calculation? = null
                while (chosen == null && running) {
                    val angle = tilt
                    // A roll above 20 picks the left calculation and a roll below -20 picks the
                    // right one. For example, 25 selects pair.left and -30 selects pair.right,
                    // while any angle in between keeps the loop waiting.
                    if (angle != null && angle > 20f) chosen = pair.left
                    if (angle != null && angle < -20f) chosen = pair.right
                    delay(50)
                }
                // Reached only when running was cleared before a side was chosen, so the coroutine
                // ends without showing a result.
                if (chosen == null) return@launchInViewScope
                score = apply(score, chosen)
                scoreText.text = format(score)
                // Waits for the head to come back within 20 degrees, so one tilt cannot also
                // answer the next round. A null tilt counts as 0 and ends the wait.
                while ((tilt?.let { kotlin.math.abs(it) } ?: 0f) > 20f && running) delay(50)
            }
            leftText.text = ""
            rightText.text = ""
            // The comparison is strictly greater, so a tie with the enemy score counts as a loss.
            val won = score > challenge.enemyScore
            resultText.setText(if (won) R.string.answer_is_true else R.string.answer_is_false)
            running = false
        }
    }

    /**
     * For example, score 10 with MINUS 3 gives 7, and with MULTIPLY 2 gives 20. Dividing by a unit
     * of 0 leaves the value unchanged instead of producing infinity or NaN.
     */
    private fun apply(value: Double, calculation: Calculation): Double = when (calculation.operator) {
        BattleOperator.PLUS -> value + calculation.unit
        BattleOperator.MINUS -> value - calculation.unit
        BattleOperator.MULTIPLY -> value * calculation.unit
        BattleOperator.DIVIDE -> if (calculation.unit == 0.0) value else value / calculation.unit
    }

    /**
     * Shows up to two decimals with trailing zeros dropped. For example, 7.0 shows as "7" and
     * 3.333 as "3.33".
     */
    private fun format(value: Double) = java.text.DecimalFormat("#.##").format(value)
}
