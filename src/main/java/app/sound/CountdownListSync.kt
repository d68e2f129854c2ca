/*
 * Submits countdown selectors to the adapter, waits 200 ms, then sets the timer button's image
 * from the selected item and hides the countdown list.
 */
package app.sound

import com.veltelix.pirates.team.app.android.data.model.CountdownItem
import com.veltelix.pirates.team.app.android.data.model.CountdownSelector
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import androidx.core.view.isInvisible
import kotlinx.coroutines.delay

suspend fun CountdownListSync(fragment: CameraFragment, list: List<CountdownSelector>) {
    // Empty input changes nothing.
    if (list.isEmpty()) return
    fragment.countdownAdapter.submitList(list)
    delay(200L)
    // No selected entry falls back to CountdownItem._3S.
    val countDownItem = list.firstOrNull { it.isSelected }?.countDownItem ?: CountdownItem._3S

    fragment.binding?.tools?.timerButton?.setImageResource(countDownItem.imageCountdown)
    fragment.binding?.tools?.countdownList?.isInvisible = true
}
