package app.sound

/**
 * Emits the sound of the filter found by filterId, or by cameraId when filterId is null.
 */
suspend fun applyFilterSound(viewModel: CameraViewModel, filterId: String?) {
    val sounds = viewModel.repository.getSounds()
    val filters = viewModel.repository.getFilters()
    val targetId = if (filterId != null) filterId else viewModel.cameraId
    // No matching filter emits nothing; a filter whose soundId matches no sound emits null.
    val filter = filters.find { it.id == targetId } ?: return
    val sound = sounds.find { it.id == filter.soundId }
    viewModel._selectedSoundFlow.tryEmit(sound)
}
