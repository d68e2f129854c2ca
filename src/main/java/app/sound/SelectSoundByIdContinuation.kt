/*
 * Selects a sound by id; an unknown id leaves the current selection unchanged.
 */
package app.sound

suspend fun selectSoundById(viewModel: CameraViewModel, soundId: String) {
    val sound = viewModel.repository.getSounds().find { it.id == soundId } ?: return
    viewModel._selectedSoundFlow.value = sound
}
