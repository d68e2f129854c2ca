// Stand-in for the Chartboost SDK's internal playback time reporting coroutine (not served): only the constructor
// this app's code calls; while its job runs it ticks the banner every intervalMs milliseconds.
package ads.chartboost.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlaybackTimeReporter(
    private val intervalMs: Long,
    private val bannerContext: BannerContext,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(intervalMs)
            bannerContext.onPlaybackTick()
        }
    }
}
