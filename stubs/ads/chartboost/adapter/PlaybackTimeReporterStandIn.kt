// Stand-in for the Chartboost SDK's internal playback time reporting coroutine (not served): only the constructor
// call this app's code makes; the returned coroutine block ticks the banner every intervalMs milliseconds while its
// job runs.
package ads.chartboost.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PlaybackTimeReporter(
    intervalMs: Long,
    bannerContext: BannerContext,
    completion: Any?
): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        delay(intervalMs)
        bannerContext.onPlaybackTick()
    }
}
