package app.lorvitro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import encoding.launchWithErrorHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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

    /**
     * One event per finished save (SaveFaceVideo): (true, the saved file's path) or (false, "") when
     * the copy failed. No replay, so a new preview does not act on an old save.
     */
    val messageEvents = MutableSharedFlow<Pair<Boolean, String?>>(extraBufferCapacity = 1)

    /** Whether the saving overlay shows: true while a save runs. */
    val messageVisible = MutableStateFlow(false)

    /** Saves the recording at path into My videos (file under filesDir and its row), off the main thread. */
    fun saveVideo(path: String) {
        // IO, because the save copies a file and writes a database row. The job lives in
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            SaveFaceVideo(this@LorviTroRepository, path).save()
        }
    }

    /**
     * Collection starts at construction, so videos is filled before any screen reads it.
     */
    init {
        // Runs for the view model's whole life and keeps videos in step with the table.
        launchWithErrorHandler {
            LoadVideosCollector(this@LorviTroRepository).run()
        }
    }
}
