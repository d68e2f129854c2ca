package app.sound

import com.veltelix.pirates.team.app.android.data.model.TimeLimit
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import format.formatDuration
import kotlinx.coroutines.delay

/**
 * Shows "elapsed / limit" every second until the time limit is reached, then stops recording.
 */
suspend fun CameraViewModel.timeLimitTicker(timeLimit: TimeLimit) {
    var elapsed = 0L
    val max = timeLimit.duration

    // Elapsed counts milliseconds in 1000 steps; max 3000 shows elapsed 0, 1000 and 2000, never
    // max itself, then stops.
    while (elapsed < max) {
        _timerText.value = "${formatDuration(elapsed)} / ${formatDuration(max)}"
        delay(1000)
        elapsed += 1000
    }

    setRecordState(VideoRecordState.STOP)
}
