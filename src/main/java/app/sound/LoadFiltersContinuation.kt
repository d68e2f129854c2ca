/*
 * Fetches the filters, waits 300 ms, publishes the list, then selects the filter whose id equals
 * cameraId, or null if none matches.
 */
package app.sound

suspend fun loadFilters(viewModel: CameraViewModel) {
    val filters = viewModel.repository.getFilters()
    kotlinx.coroutines.delay(300)
    viewModel._filtersFlow.tryEmit(filters)
    val selected = filters.find { it.id == viewModel.cameraId }
    viewModel._selectedFilterFlow.tryEmit(selected)
}
