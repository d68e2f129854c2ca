package app.sound

import com.veltelix.pirates.team.app.android.data.model.Sound

private suspend fun setSelectedSound(viewModel: FilterSoundViewModel, sound: Sound?) {
    // Emits only when the sound differs from the current selection.
    if (viewModel.getSelectedSound().value != sound) {
        viewModel.getSoundState().tryEmit(sound)
    }
}
