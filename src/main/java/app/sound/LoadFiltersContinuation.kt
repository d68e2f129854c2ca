package app.sound

private suspend fun loadFilters(viewModel: FilterSoundViewModel) {
    val filters = viewModel.getConfig().getFilters()
    // The filters are read before this 300 ms pause and emitted after it.
    kotlinx.coroutines.delay(300)
    viewModel.filters.tryEmit(filters)
    // Emits null when no filter has the initial id.
    val selected = filters.find { it.getId() == viewModel.initialFilterId }
    viewModel.selectedFilter.tryEmit(selected)
}
