package app.coloring.view

import android.content.Context
import com.veltelix.pirates.team.app.android.databinding.ViewFlipCardBinding
import kotlinx.coroutines.delay

/**
 * Flip-card board: when the round starts the card is turned over after a second ([FlipCardJob]),
 * then a countdown runs over it.
 */
class FlipCardBoardView(context: Context) : BaseBoardView(context) {
    internal val binding = ViewFlipCardBinding.inflate(layoutInflater, this, true)

    /** Whether the card has been turned over. */
    var flipped = false

    override fun start2() {
        running = true
        // running is set before the job starts, so code inside the job sees the round as live.
        launchInViewScope { FlipCardJob() }
    }

    /** Shows 9 down to 0, one per second; about 10 s in all. */
    suspend fun CountdownJob() {
        // Ten values, each shown for 1 s; 0 also stays on screen for a full second before the
        // function returns.
        for (i in 9 downTo 0) {
            binding.tvTimer.text = i.toString()
            delay(1000)
        }
    }
}
