package app.trending

import androidx.lifecycle.MutableLiveData
import com.veltelix.pirates.team.app.android.data.model.Category
import com.veltelix.pirates.team.app.android.data.model.Video

/**
 * What CategoryVideosLoader works on: where the videos come from (a ConfigRepository), the
 * category to list, and the sink the listed videos are posted to.
 */
class ConfigStore(
    val repository: Any,
    val category: Category,
    val sink: MutableLiveData<List<Video>>,
)
