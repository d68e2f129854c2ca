package app.sound

import com.veltelix.pirates.team.app.android.data.model.TimeLimit
import kotlinx.coroutines.delay

/**
 * Selects the default time limit after a short delay.
 */
suspend fun CameraViewModel.defaultTimeLimit() {
    // Until this delay ends, collectors see the empty initial list.
    delay(300)
    updateTimeLimitSelectors(TimeLimit._2M)
}
