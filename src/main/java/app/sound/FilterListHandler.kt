/*
 * Submits a filter list, scrolls to the given index once the adapter commits it, and marks the
 * selected filter.
 */
package app.sound

import android.util.Log
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment

suspend fun FilterListHandler(fragment: CameraFragment, filterIndex: Pair<Int, List<Filter>>) {
    Log.d("TAG", "initViewModel: ${filterIndex.first} -- ${filterIndex.second}")
    // A negative index or empty list leaves everything unchanged.
    if (filterIndex.first >= 0 && filterIndex.second.isNotEmpty()) {
        fragment.filterAdapter.submitList(filterIndex.second) {
            fragment.scrollToFilter(filterIndex.first)
        }
        fragment.updateFilterSelected(filterIndex.second.find { it.selected })
    }
}
