/*
 * Polls a video progress session in an endless loop. Each pass sends the current position in
 * seconds to the player's tracker and pushes position and duration back to the player. The loop
 * stops only when its coroutine is cancelled.
 */
package ads.chartboost.adapter

import kotlinx.coroutines.delay
import org.json.JSONObject

// Reports the playback position of the session's player every delayMs milliseconds, forever.
suspend fun reportPlaybackTime(delayMs: Long, progressTracker: VideoProgressSession) {
    while (true) {
        // The delay comes first, so the first report arrives after delayMs. Cancellation takes
        // effect at this suspension point.
        delay(delayMs)

        val currentSession: VideoProgressSession = progressTracker
        val videoPlayer: VideoPlayer? = currentSession.adSession
        // Without a player this pass does nothing, and the loop waits again.
        if (videoPlayer != null) {
            val progressContainer: VideoProgress = currentSession.videoProgress
            val currentProgressMs: Int = progressContainer.currentPositionMs()
            // Milliseconds become Float seconds, for example 2500 ms gives 2.5.
            val seconds: Float = currentProgressMs.toFloat() / 1000.0f

            val totalProgressFloat: Float = videoPlayer.durationMs.toFloat() / 1000.0f
            val trackerClient: AdProgressTracker? = videoPlayer.tracker

            if (trackerClient != null) {
                val location: String = videoPlayer.location
                val config: String = videoPlayer.trackingTag

                val jsonObject = JSONObject()
                jsonObject.put("seconds", seconds)

                val webViewContainer: WebViewContainer? = videoPlayer.webViewContainer

                trackerClient.track("playbackTime", jsonObject.toString(), webViewContainer?.webView, location, config)
            }

            // This runs even when the player has no tracker.
            videoPlayer.updateProgress(totalProgressFloat, seconds)
        }
    }
}
