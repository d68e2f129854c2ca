/*
 * Waits 300 ms, then sets the view model's countdown selectors to _3S.
 */
package app.sound

suspend fun countdownDelay(viewModel: CameraViewModel) {
    kotlinx.coroutines.delay(300)
    viewModel.updateCountdownSelectors(com.veltelix.pirates.team.app.android.data.model.CountdownItem._3S)
}
