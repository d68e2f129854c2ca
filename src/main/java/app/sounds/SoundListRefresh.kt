package app.sounds

import app.config.ConfigRepository
import com.veltelix.pirates.team.app.android.data.model.Sound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sound.SoundViewModel

suspend fun SoundListRefresh(
    viewModel: SoundViewModel,
    selectedSound: Sound,
    scope: CoroutineScope
) {
    val result = ArrayList<Sound>()
    // The placeholder entry with isNone set always sits at index 0, ahead of the repository
    // sounds.
    result.add(Sound(isNone = true))
    result.addAll((viewModel.configRepository as ConfigRepository).getSounds())
    
    delay(400L)
    
    viewModel.soundsState.value = result
    viewModel.selectedSoundState.value = selectedSound
}
