/*
 * Collects each emitted list of filters for the filter screen: the empty view is shown for an
 * empty list and hidden otherwise, and the list is handed to the fragment's adapter.
 */
package app.filter

import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.ui.fragments.filter.FilterFragment
import kotlin.coroutines.Continuation

class FilterListCollector(
    val fragment: FilterFragment,
) : suspend (List<Filter>) -> Unit {

    /** Form the fragment's flow collection helper calls; the continuation is not kept. */
    constructor(fragment: FilterFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(list: List<Filter>) {
        // Android's View.VISIBLE is 0 and View.GONE is 8.
        val viewVisibility = if (list.isEmpty()) 0 else 8
        fragment.binding!!.emptyView.visibility = viewVisibility
        (fragment.filterAdapterLazy.value as FilterAdapter).submitList(list)
    }
}
