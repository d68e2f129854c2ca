/*
 * Rebuilds the view model's filter list and publishes the flat result through filtersFlow. A
 * filter is marked selected only when its id equals the chosen filter's id. Filters are grouped by
 * type, with a header entry that has only a name placed before each group.
 */
package app.filter

import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.FilterType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FilterListLoader(
    @JvmField val viewModel: FilterViewModel,
    @JvmField val selectedFilter: Filter
) : suspend (CoroutineScope) -> Unit {
    /** Form the view model's launch helpers call; the continuation is not kept. */
    constructor(viewModel: FilterViewModel, selectedFilter: Filter, continuation: Continuation<*>?) :
        this(viewModel, selectedFilter)

    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    fun load() {
        val result = mutableListOf<Filter>()
        val allTypes = FilterType.entries
        val updatedFilters = viewModel.repository.getFilters().map { filter ->
            filter.copy(
                selected = filter.id == selectedFilter.id
            )
        }
        val groupedFilters = updatedFilters.groupBy { filter -> filter.type }
        // Groups keep first-occurrence order: [A type1, B type2, C type1] becomes [header1, A, C,
        // header2, B]. A type id that is not in FilterType.entries makes first throw
        // NoSuchElementException.
        groupedFilters.forEach { (typeId, filters) ->
            val type = allTypes.first { it.id == typeId }
            result.add(
                Filter(
                    name = viewModel.repository.context.getString(type.displayName)
                )
            )
            result.addAll(filters)
        }

        viewModel.filtersFlow.value = result
    }
}
