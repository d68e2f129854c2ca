/*
 * Waits a second, marks the card flipped, flips the view, then launches the countdown on the view
 * scope without awaiting it.
 */
package app.coloring.view

import app.coloring.view.BaseBoardView.Companion.launch
import kotlinx.coroutines.delay

suspend fun FlipCardBoardView.FlipCardJob() {
    delay(1000)
    flipped = true
    binding.flipView.flipTheView()
    launch {
        CountdownJob()
    }
}
