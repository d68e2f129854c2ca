/*
 * Emits the filter only when it differs, by equality, from the current selection, so reselecting
 * emits nothing.
 */
package app.sound

import com.veltelix.pirates.team.app.android.data.model.Filter

fun setSelectedFilter(viewModel: CameraViewModel, filter: Filter?) {
    if (viewModel.selectedFilter.value != filter) {
        viewModel._selectedFilterFlow.tryEmit(filter)
    }
}
