/*
 * Emits the sound only when it differs, by equality, from the current selection, so reselecting
 * emits nothing.
 */
package app.sound

import com.veltelix.pirates.team.app.android.data.model.Sound

fun setSelectedSound(viewModel: CameraViewModel, sound: Sound?) {
    if (viewModel.selectedSound.value != sound) {
        viewModel._selectedSoundFlow.tryEmit(sound)
    }
}
