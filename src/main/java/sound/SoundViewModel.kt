package sound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigRepository
import app.sounds.SelectionMapper
import app.sounds.SoundListRefresh
import com.veltelix.pirates.team.app.android.data.model.Sound
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the sound list: the sounds ("None" first, then those of `config_sounds`), the selected sound and
 * whether its preview is playing.
 */
class SoundViewModel(initialSound: Sound?, val configRepository: ConfigRepository) : ViewModel() {
    /**
     * Empty until SoundListRefresh fills it; selection then emits the marked list.
     */
    val soundsState: MutableStateFlow<List<Sound>> = MutableStateFlow(emptyList())
    val selectedSoundState: MutableStateFlow<Sound?> = MutableStateFlow(initialSound)
    val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Raised by the playback loop while the selected sound is not playing. */
    val playRequest: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The player tracking job (SoundFragmentCallbacks kind 2). */
    var job: Job? = null

    /**
     * The sounds, each marked selected when its id matches the selected sound, paired with whether the preview is
     * playing. The list is loaded when the state is first collected.
     */
    val selection: StateFlow<Pair<List<Sound>, Boolean>> =
        combine(combine(soundsState, isPlaying) { sounds, playing -> Pair(sounds, playing) }, selectedSoundState) { a, b ->
            @Suppress("UNCHECKED_CAST")
            SelectionMapper(0).invoke(a, b, null) as Pair<List<Sound>, Boolean>
        }.onStart {
            // Runs on every start of collection, and WhileSubscribed restarts the upstream after
            // the last subscriber leaves, so the list is reloaded each time. A null initial sound
            // becomes the None sound.
            viewModelScope.launch { SoundListRefresh(this@SoundViewModel, initialSound ?: Sound(isNone = true), this) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Pair(emptyList(), false))
}
