package app.sound

/**
 * Waits 300 ms, then sets the countdown to the 3-second item.
 */
private suspend fun countdownDelay(viewModel: FilterSoundViewModel) {
    kotlinx.coroutines.delay(300)
    viewModel.setCountdown(com.veltelix.pirates.team.app.android.data.model.CountdownItem._3S)
}
