package home

import androidx.lifecycle.ViewModel
import app.config.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.CachedVideoPlayer

/**
 * Activity-scoped state of the home screen: which inner destination is shown and whether back
 * navigation is allowed there.
 */
class HomeViewModel(
    /** Where the home screen's videos come from. */
    val configRepository: ConfigRepository,
    /** Plays a video from the home screen; released with the view model. */
    val player: CachedVideoPlayer,
) : ViewModel() {

    /**
     * Until the first onToggleBackEnable, back is disabled and the destination is 0.
     */
    data class HomeState(
        val backEnabled: Boolean = false,
        val destinationId: Int = 0,
    )

    private val _state = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state.asStateFlow()

    fun onToggleBackEnable(enabled: Boolean, destinationId: Int) {
        /**
         * Both fields are replaced in one value, so observers never see a mixed pair.
         */
        _state.value = HomeState(enabled, destinationId)
    }

    override fun onCleared() {
        // The player is freed when the view model's scope ends.
        player.release()
    }
}
