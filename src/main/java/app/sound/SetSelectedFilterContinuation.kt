package app.sound

import com.veltelix.pirates.team.app.android.data.model.Filter

private suspend fun setSelectedFilter(viewModel: FilterSoundViewModel, filter: Filter?) {
    // Skips the emit when the filter is equal to the current value.
    if (viewModel.selectedFilter.value != filter) {
        viewModel.selectedFilter.tryEmit(filter)
    }
}
