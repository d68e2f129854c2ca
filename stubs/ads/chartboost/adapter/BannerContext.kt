// Stand-in for the Chartboost SDK's internal video ad view state (not served): only the members this app's code
// uses (the dispatcher progress updates run on and the running progress job).
package ads.chartboost.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BannerContext(
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    @JvmField
    var progressJob: Job? = null

    /** Built for an ad and its progress source by the view provider. */
    constructor(ad: AdData?, videoProgress: TimeSource) : this()

    /** Called on every progress tick; the stand-in has no player to report. */
    open fun onPlaybackTick() {
    }
}
