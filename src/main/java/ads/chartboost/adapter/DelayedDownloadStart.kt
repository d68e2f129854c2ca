package ads.chartboost.adapter

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Waits until the delay of [Provider.request] has passed since its start time,
 * clears [Provider.pendingDownload] and then starts the download.
 */
internal suspend fun Provider.delayedDownloadStart() {
    // Remaining wait is the request delay minus the time already elapsed, e.g. 5000 − 3000 = 2000
    // ms; negative values don't wait.
    val delayValue = request.delayMillis() - (System.currentTimeMillis() - request.startedAt)

    delay(delayValue)
    pendingDownload = null

    try {
        startDownload()
    } catch (e: IllegalStateException) {
        Log.e(DownloadLogTag, "Cannot start download", e)
    }
}
