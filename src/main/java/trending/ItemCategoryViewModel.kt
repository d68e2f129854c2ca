package trending

import androidx.lifecycle.ViewModel
import com.veltelix.pirates.team.app.android.data.model.Category

/**
 * View model of one category tab of the home screen; keeps the category it lists.
 */
class ItemCategoryViewModel(val category: Category) : ViewModel()
