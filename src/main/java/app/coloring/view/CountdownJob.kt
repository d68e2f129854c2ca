/*
 * Shows 9 down to 0 in the timer, one number per second.
 */
package app.coloring.view

import kotlinx.coroutines.delay

suspend fun DalgonaView.CountdownJob() {
    for (i in 9 downTo 0) {
        binding.tvTimer.text = i.toString()
        delay(1000)
    }
}
