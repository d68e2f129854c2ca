package trending

import androidx.lifecycle.ViewModelStoreOwner
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment

/**
 * Gives the ViewModelStoreOwner the ItemCategory view model is kept in: the fragment itself.
 */
class ItemCategoryOwnerProducer(val fragment: ItemCategoryFragment) : () -> ViewModelStoreOwner {
    val owner: ViewModelStoreOwner
        get() = fragment

    /**
     * The fragment as owner scopes the view model to this fragment, not to its activity.
     */
    override fun invoke(): ViewModelStoreOwner = owner
}
