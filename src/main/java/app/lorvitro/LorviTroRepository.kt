package app.lorvitro

import androidx.lifecycle.ViewModel
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import encoding.launchWithErrorHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the saved videos (My videos list, a video's detail): the rows of `video_local`,
 * kept up to date from the database from creation on, and the outcome of an action on a video.
 */
class LorviTroRepository(val components: AppComponents) : ViewModel() {

    /** The saved videos as the database last reported them (VideoListCollector). */
    val videos = MutableStateFlow<List<VideoLocal>>(emptyList())

    /**
     * One event per finished action: true when it succeeded (the detail screen closes), false when
     * it failed (a snackbar). No replay, so a new screen does not see an old outcome.
     */
    val loading = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    init {
        launchWithErrorHandler {
            LoadVideosCollector(this@LorviTroRepository).run()
        }
    }
}
