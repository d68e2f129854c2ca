package app.sound

private suspend fun applyFilterSound(viewModel: FilterSoundViewModel, filterId: String?) {
    val sounds = viewModel.getConfig().getSounds()
    val filters = viewModel.getConfig().getFilters()
    // A null filterId falls back to the view model's initial filter id.
    val targetId = if (filterId != null) filterId else viewModel.initialFilterId
    // If no filter matches, the method returns and the sound state is left unchanged.
    val filter = filters.find { it.getId() == targetId } ?: return
    val sound = sounds.find { it.getId() == filter.getSoundId() }
    // Emits null when the filter's sound id matches no sound.
    viewModel.getSoundState().tryEmit(sound)
}
