/*
 * Pairs an optional player with its progress source for playback reporting.
 */
package ads.chartboost.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VideoProgressSession(
    val adSession: VideoPlayer?,
    val videoProgress: VideoProgress,
) {
    /**
     * This stays null until a caller stores a job here, since nothing in this class starts or
     * cancels one.
     */
    var job: Job? = null
    val coroutineDispatcher: CoroutineDispatcher
    init {
        coroutineDispatcher = Dispatchers.Main
    }
}
