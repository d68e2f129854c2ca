package com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item

import android.os.Build
import androidx.fragment.app.Fragment
import app.filter.ProviderLambda
import com.veltelix.pirates.team.app.android.data.model.Category
import trending.ItemCategoryOwnerProducer
import trending.ItemCategoryParametersProducer
import trending.ItemCategoryViewModel

/**
 * One category tab of the home screen's pager. The pager passes the category in the "category"
 * argument; without one the tab shows the trending category. A tap on a video goes through
 * SelectionCallback kind 6.
 */
class ItemCategoryFragment : Fragment() {

    val category: Category
        get() {
            val args = arguments
            val value = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("category", Category::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("category") as Category?
            }
            return value ?: Category.TRENDING
        }

    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<ItemCategoryViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(1, this, ItemCategoryOwnerProducer(this), ItemCategoryParametersProducer(this))
    ) as Lazy<ItemCategoryViewModel>
}
