package sound

import androidx.lifecycle.ViewModel
import com.veltelix.pirates.team.app.android.data.model.Sound
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the sound list: the selected sound and whether its preview is playing.
 */
class SoundViewModel(initialSound: Sound?) : ViewModel() {
    val selectedSoundState: MutableStateFlow<Sound?> = MutableStateFlow(initialSound)
    val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
