/*
 * Waits 500 ms, then calls blinkThenCycle on the FaceGuessView.
 */
package app.coloring.view

import kotlinx.coroutines.delay

internal suspend fun FaceGuessView.delayAnimation() {
    delay(500)
    blinkThenCycle()
}
