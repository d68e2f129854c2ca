package home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Activity-scoped state of the home screen: which inner destination is shown and whether back
 * navigation is allowed there.
 */
class HomeViewModel : ViewModel() {

    data class HomeState(
        val backEnabled: Boolean = false,
        val destinationId: Int = 0,
    )

    private val _state = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state.asStateFlow()

    fun onToggleBackEnable(enabled: Boolean, destinationId: Int) {
        _state.value = HomeState(enabled, destinationId)
    }
}
