package app.sound

import com.veltelix.pirates.team.app.android.data.model.CountdownItem
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import kotlinx.coroutines.delay

/**
 * Publishes the remaining countdown seconds once per second, then starts recording.
 */
suspend fun CameraViewModel.countdownRecording(countdownItem: CountdownItem) {
    for (sec in countdownItem.duration downTo 0) {
        _countdownSeconds.value = sec
        // Zero is published without a trailing delay, so duration 3 shows 3, 2, 1, 0 over three
        // seconds; a negative duration records at once.
        if (sec < 1) break
        delay(1000)
    }
    setRecordState(VideoRecordState.RECORDING)
}
