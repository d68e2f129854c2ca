/*
 * Plays DualGuessView's reveal: a half-second pause, the scan sweep, then each side's flash in
 * order.
 */
package app.coloring.view

import kotlinx.coroutines.delay

internal class RevealSequence(private val owner: DualGuessView) {
    suspend fun play() {
        delay(500)
        owner.scanLine()
        owner.flashImage(isMe = true)
        owner.flashImage(isMe = false)
    }
}
