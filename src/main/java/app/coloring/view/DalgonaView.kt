/*
 * Shows a randomly picked candy under a scratch card, lets the player scratch during a ten-second
 * countdown, then shows a yes or no verdict. The scratch listener callbacks write scratchedRatio
 * and revealed while the countdown runs. The coroutine started by start2 reads both through
 * isRevealed only after the countdown ends.
 */
package app.coloring.view

import android.content.Context
import androidx.core.view.isVisible
import app.battle.nodes.OnScratchListener
import app.battle.nodes.ScratchCardView
import app.util.setGone
import app.util.setTextColorRes
import app.util.setVisible
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.DalgonaCandy
import com.veltelix.pirates.team.app.android.databinding.ViewDalgonaBinding
import kotlinx.coroutines.delay

class DalgonaView(context: Context) : BaseBoardView(context), OnScratchListener {
    internal val binding = ViewDalgonaBinding.inflate(layoutInflater, this, true)

    private var scratchedRatio = 0f
    private var revealed: Boolean = false

    init {
        val dalgonaCandy = DalgonaCandy.entries.random()
        dalgonaCandy.getDrawable(context)?.let { binding.scratchCard.setScratchDrawable(it) }
        binding.ivCookie.setImageResource(dalgonaCandy.result)
        binding.scratchCard.setOnScratchListener(this)
        // Scratching stays off until start2 turns it on after its 500 ms delay.
        binding.scratchCard.setEnableScratch(false)
    }

    override fun start2() {
        running = true
        launchInViewScope {
            delay(500)
            binding.scratchCard.setEnableScratch(true)
            runCountdown()
            binding.tvTimer.setGone()
            val tv = binding.tvQuestion
            tv.setVisible()
            tv.setText(if (isRevealed()) R.string.yes else R.string.no)
            tv.setTextColorRes(if (isRevealed()) R.color.textPrimary else R.color.red)
            // A revealed result keeps the scratch card on screen. Otherwise the cookie image is
            // shown instead.
            binding.scratchCard.isVisible = isRevealed()
            binding.ivCookie.isVisible = !isRevealed()
        }
    }

    private suspend fun runCountdown() {
        // There are ten ticks, 9 through 0, each one second long, so the verdict comes about ten
        // seconds after scratching is enabled.
        for (i in 9 downTo 0) {
            binding.tvTimer.text = i.toString()
            delay(1000)
        }
    }

    /** The scratch card reports the share scratched away after each stroke. */
    override fun onScratch(view: ScratchCardView, ratio: Float) {
        scratchedRatio = ratio
    }

    /** The whole card scratched away flags the candy as revealed. */
    override fun onScratchComplete(view: ScratchCardView) {
        revealed = true
    }

    /**
     * A card still at ratio 0, never scratched, also counts as revealed, as does a fully completed
     * scratch.
     */
    fun isRevealed() = revealed || scratchedRatio == 0f
}
