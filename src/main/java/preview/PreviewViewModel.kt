package preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigRepository
import app.preview.RecommendShuffleCoroutine
import com.veltelix.pirates.team.app.android.data.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the preview screen: the challenge videos of other filters than the recorded one
 * ([filterId]), shuffled once when the screen opens (RecommendShuffleCoroutine).
 */
class PreviewViewModel(val filterId: String, val repository: ConfigRepository) : ViewModel() {

    /** The recommended videos, newest shuffle; empty until the first shuffle and when there are none. */
    val slideUpdateListener = MutableStateFlow<List<Video>>(emptyList())

    init {
        // Starts on IO at construction, so the flow stays empty until the shuffle emits; it is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            RecommendShuffleCoroutine(this@PreviewViewModel).invoke(this)
        }
    }
}
