package app.sound

private suspend fun selectSoundById(viewModel: FilterSoundViewModel, soundId: String) {
    // If the id is unknown, the method returns and the current sound is kept.
    val sound = viewModel.getConfig().getSounds().find { it.getId() == soundId } ?: return
    viewModel.getSoundState().value = sound
}
