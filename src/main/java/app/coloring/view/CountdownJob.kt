package app.coloring.view

import kotlinx.coroutines.delay

suspend fun FlipCardBoardView.CountdownJob() {
    // Shows 9 down to 0, one per second; about 10 s in all.
    for (i in 9 downTo 0) {
        binding.tvCountdown.text = i.toString()
        delay(1000)
    }
}
