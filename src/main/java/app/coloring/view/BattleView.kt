/*
 * Runs an operator battle on a board view. bindData or bindChallenge loads a challenge, resets
 * score to the start score and preloads images. selectSide chooses which of each round's two
 * calculations the player takes. start then animates the rounds in order and applies each chosen
 * operator to score. It ends by comparing score with the enemy score and counting both down.
 * challenge is lateinit, so a challenge must be bound before start or updateLevelDisplay runs.
 */
package app.coloring.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ui.binding.BattleViewHolder
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.BattleOperator
import com.veltelix.pirates.team.app.android.data.model.Calculation
import com.veltelix.pirates.team.app.android.data.model.CalculateBattleChallenge
import encoding.awaitAnimation
import encoding.gone
import encoding.invisible
import encoding.loadGithubImagePlain
import encoding.loadResourceImage
import encoding.setOnClickHandler
import encoding.visible
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.math.ceil

class BattleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseBoardView(context, attrs, defStyle) {
    lateinit var binding : BattleViewHolder
    lateinit var challenge: CalculateBattleChallenge
    /**
     * Set in init through selectSide, so it is always initialized once construction ends.
     */
    lateinit var side : BattleSide
    /**
     * The running player score: bindChallenge resets it to startScore and applyOperator changes it
     * once per round.
     */
    var score = 0
    var thumbnail :String? = null

    init {
        // binding must be assigned before selectSide runs, because selectSide changes the
        // visibility of the cards inside binding.
        binding = inflate(R.layout.view_battle) { BattleViewHolder.bind(this) }
        // The player's side is preselected, so bindChallenge can read side before any tap.
        selectSide(BattleSide.LEFT)
    }

    override suspend fun bindData(items: List<BaseDataConfig>) {
        super.bindData(items)
        // Only the first item is looked at; if it is missing or of another type, nothing is bound
        // and challenge stays uninitialized.
        val challenge = items.firstOrNull() as? CalculateBattleChallenge
        challenge?. let {
            bindChallenge(challenge)
        }
    }

    override fun start() {
        running = true
        launchInViewScope {
            // Play round animations.
            binding.startPanel.visible()
            // Each element holds one round's left and right calculations; awaitAnimation suspends,
            // so rounds play strictly one after another.
            for (calculations in challenge.calculations) {
                val child = CalculationView(context)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.TOP
                child.layoutParams = layoutParams
                child.setCalculations(calculations)
                binding.roundsContainer.addView(child)
                val animatorSet = AnimatorSet()
                val animator1 = ObjectAnimator.ofFloat(child, "scaleX", 0f, 1.4f)
                animator1.interpolator = LinearInterpolator()
                val animator2 = ObjectAnimator.ofFloat(child, "scaleY", 0f, 1.4f)
                animator2.interpolator = LinearInterpolator()
                // Moves the round view down to the player card's vertical centre, measured from
                // the background top; for example, bottom 800, top 0 and height 200 give 700.
                val animator3 = ObjectAnimator.ofFloat(
                    child, "translationY",
                    binding.playerCard.bottom.toFloat() - binding.background.top - binding.playerCard.height / 2
                )
                animator3.interpolator = LinearInterpolator()
                animatorSet.playTogether(animator1, animator2, animator3)
                animatorSet.awaitAnimation()
                // The finished round view is hidden but stays in roundsContainer.
                child.gone()
                // Only the chosen side's calculation changes score; the other one is shown and
                // then ignored.
                val operatorCalculation = when(side) {
                    BattleSide.LEFT -> calculations.left
                    BattleSide.RIGHT -> calculations.right
                }
                applyOperator(operatorCalculation)
                updateLevelDisplay()
            }
            binding.startPanel.gone()
            binding.resultPanel.visible()
            val scaleView = when (side) {
                BattleSide.LEFT -> binding.playerCard
                BattleSide.RIGHT -> binding.enemyCard
            }
            // Offsets that move the chosen card onto the enemy image; the Y offset is negated
            // because it is measured from the enemy image to the card.
            val translationTx =
                binding.enemyImage.left.toFloat() - scaleView.left
            val translationTY =
                scaleView.top.toFloat() - binding.enemyImage.top
            val batchedAnimator = AnimatorSet()
            val translationAnimatorX = ObjectAnimator.ofFloat(scaleView, "translationX", translationTx)
            translationAnimatorX.interpolator = LinearInterpolator()
            val translationAnimatorY = ObjectAnimator.ofFloat(scaleView, "translationY", -translationTY)
            translationAnimatorY.interpolator = LinearInterpolator()
            batchedAnimator.playTogether(translationAnimatorX, translationAnimatorY)
            batchedAnimator.awaitAnimation(2000)
            // scoreLabel starts with the enemy score, because animateScore later counts the enemy
            // value down in this label.
            binding.scoreLabel.text = binding.enemyScoreText.text
            binding.scoreText.text = formatScore(score)
            // Show Result
            binding.resultPanel.invisible()
            scaleView.invisible()
            binding.playerLevelText.gone()
            binding.enemyLevelText.gone()
            binding.actionPanel.visible()
            val animView = binding.animationView
            animView.playAnimation()
            val enemyScore = challenge.enemyScore
            // A tie counts as a loss.
            val playerWon = score > enemyScore
            val targetPlayer : Int
            val targetEnemy : Int
            if (playerWon) {
                binding.resultText.setTextColor(resources.getColor(R.color.green, null))
                binding.resultText.text = context.getString(R.string.you_won)
                // The winner keeps only the margin; a score of 150 against an enemy score of 100
                // counts down to 50 and 0. A non-positive enemy score subtracts nothing.
                targetPlayer = score - if (enemyScore > 0) enemyScore else 0
                targetEnemy = 0
            } else {
                binding.resultText.setTextColor(resources.getColor(R.color.red, null))
                binding.resultText.text = context.getString(R.string.you_lost)
                targetPlayer = 0
                targetEnemy = enemyScore - if (score > 0) score else 0
            }
            // Suspends until the countdown ends, so the end panel appears only after the final
            // numbers are shown.
            animateScore(score, enemyScore, targetPlayer, targetEnemy)
            animView.cancelAnimation()
            binding.animationView.gone()
            binding.endPanel.visible()
            if (playerWon) {
                scaleView.visible()
            } else {
                binding.enemyImage.visible()
            }
        }
    }

    /**
     * PLUS and MINUS drop the unit's fraction before adding. MULTIPLY and DIVIDE truncate the
     * result toward zero, so 7 divided by 2 gives 3.
     */
    private fun applyOperator(operatorCalculation: Calculation) {
        when (operatorCalculation.operator) {
            BattleOperator.PLUS -> {
                score += operatorCalculation.unit.toInt()
            }
            BattleOperator.MINUS -> {
                score -= operatorCalculation.unit.toInt()
            }
            BattleOperator.MULTIPLY -> {
                score = (score * operatorCalculation.unit).toInt()
            }
            BattleOperator.DIVIDE -> {
                score = (score / operatorCalculation.unit).toInt()
            }
        }
    }

    /**
     * Registers the side buttons, so the side can change up to the moment start reads it.
     */
    suspend fun bindChallenge(challenge: CalculateBattleChallenge) {
        this.challenge = challenge
        score = challenge.startScore
        val rawThumbnails = challenge.levels.map { it.thumbnail }
        // The enemy image is preloaded together with every level thumbnail.
        val thumbnailUrls = rawThumbnails + challenge.enemy
        preloadImages(thumbnailUrls)
        loadResourceImage(binding.background, R.drawable.background)
        binding.leftButton.setOnClickHandler { selectSide(BattleSide.LEFT) }
        binding.rightButton.setOnClickHandler { selectSide(BattleSide.RIGHT) }
        loadGithubImagePlain(binding.enemyImage, challenge.enemy)
        binding.enemyScoreText.text = formatScore(challenge.enemyScore)
        // Player Card
        val playerCardView = binding.playerCard
        val enemyCardView = binding.enemyCard
        // selectSide only updates the cards when the side changes, so the visibility for the
        // current side is applied again here.
        when (side) {
            BattleSide.LEFT -> {
                playerCardView.visible()
                enemyCardView.invisible()
            }
            BattleSide.RIGHT -> {
                playerCardView.invisible()
                enemyCardView.visible()
            }
        }
        // Shows the level that matches the start score before any round is played.
        updateLevelDisplay()
    }

    fun selectSide(side: BattleSide) {
        // The isInitialized check lets the first call from init run without reading the unset
        // lateinit side.
        if (!this::side.isInitialized || this.side != side) {
            this.side = side
            when (side) {
                BattleSide.LEFT -> {
                    binding.playerCard.visible()
                    binding.enemyCard.invisible()
                }
                BattleSide.RIGHT -> {
                    binding.playerCard.invisible()
                    binding.enemyCard.visible()
                }
            }
        }
    }

    /**
     * Picks the first level whose inclusive floor to ceiling range contains score; with 0 to 99, a
     * score of 99 matches and 100 does not. If no level matches, the thumbnails and level texts
     * keep their old values.
     */
    fun updateLevelDisplay() {
        for (level in challenge.levels) {
            val lowerGrid = level.floor
            val upperGrid = level.ceiling
            if (score >= lowerGrid && score <= upperGrid) {
                this@BattleView.thumbnail = level.thumbnail
                loadGithubImagePlain(binding.playerThumbnail, this@BattleView.thumbnail)
                loadGithubImagePlain(binding.enemyThumbnail, this@BattleView.thumbnail)
                val formattedScore = formatScore(score)
                binding.playerLevelText.text = formattedScore
                binding.enemyLevelText.text = formattedScore
                break
            }
        }
    }

    /**
     * Each step is the difference divided by 40 and rounded up, applied every 100 ms. A drop from
     * 150 to 50 steps by 3 and takes 34 ticks. In both calls from start the two differences are
     * equal, so both counters finish together.
     */
    suspend fun animateScore(playerScore: Int, enemyScore: Int, targetPlayer : Int, targetEnemy: Int) {
        val playerStep =
            ceil(((playerScore - targetPlayer).toFloat() / 40).toDouble()).toInt()
        val enemyStep =
            ceil(((enemyScore - targetEnemy).toFloat() / 40).toDouble()).toInt()
        // If either side has nothing to lose, no text changes; this happens when the player wins
        // against a non-positive enemy score.
        if (playerScore > targetPlayer && enemyScore > targetEnemy) {
            delay(100)
            var stepPlayerScore = playerScore
            var stepEnemyScore = enemyScore
            while (true) {
                stepPlayerScore -= playerStep
                stepEnemyScore -= enemyStep
                if (stepPlayerScore < targetPlayer) {
                    stepPlayerScore = targetPlayer
                }
                if (stepEnemyScore < targetEnemy) {
                    stepEnemyScore = targetEnemy
                }
                binding.scoreText.text = formatScore(stepPlayerScore)
                binding.scoreLabel.text = formatScore(stepEnemyScore)
                // The loop stops as soon as either value reaches its target, after that value has
                // been clamped and shown.
                if (stepPlayerScore > targetPlayer && stepEnemyScore > targetEnemy) {
                    delay(100)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Formats with the default locale, so the digits follow the device's number settings.
     */
    private fun formatScore(score: Int): String {
        return String.format(
            Locale.getDefault(), "%d",
            score
        )
    }
}
