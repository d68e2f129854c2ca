package trending

import com.veltelix.pirates.team.app.android.data.model.Category
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters the category view model is created with: the fragment's category.
 */
class ItemCategoryParametersProducer(val fragment: ItemCategoryFragment) : () -> ParametersHolder {
    /**
     * The category is read at call time, when the view model is first created, not when this
     * producer is built.
     */
    override fun invoke(): ParametersHolder = parametersOf(fragment.category)
}
