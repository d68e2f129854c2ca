package trending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigRepository
import app.trending.CategoryVideosLoader
import app.trending.ConfigStore
import com.veltelix.pirates.team.app.android.data.model.Category
import com.veltelix.pirates.team.app.android.data.model.Video
import kotlinx.coroutines.launch

/**
 * View model of one category tab of the home screen: loads the category's videos once, when it is
 * created, into [videos] (no value until loaded; the tab's progress shows meanwhile).
 */
class ItemCategoryViewModel(val category: Category, repository: ConfigRepository) : ViewModel() {

    val videos = MutableLiveData<List<Video>>()

    /**
     * The load is launched in viewModelScope. It runs once per view model instance, not once per
     * observer, and is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch { CategoryVideosLoader(ConfigStore(repository, category, videos)).load() }
    }
}
