package mainscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Activity-scoped state of the main screen: network availability, whether the activity is in the
 * foreground, and the one-shot signal that the guideline is complete.
 */
class MainViewModel : ViewModel() {

    /** Written from the connectivity callback thread; StateFlow makes that safe. */
    val isNetworkAvailable = MutableStateFlow(true)

    /**
     * False until the activity reports being resumed.
     */
    private val _lifecycleEnabled = MutableStateFlow(false)

    /** True while the activity is resumed. */
    val lifecycleEnabled: StateFlow<Boolean> = _lifecycleEnabled.asStateFlow()

    /**
     * No replay and one buffered slot: with no collector an emission is lost, and tryEmit fails
     * while an earlier one is still unconsumed.
     */
    private val _navDestinationFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once each time the guideline is completed; the activity then navigates home. */
    val navDestinationFlow: SharedFlow<Unit> = _navDestinationFlow.asSharedFlow()

    fun enableLifecycle(enabled: Boolean) {
        _lifecycleEnabled.value = enabled
    }

    fun completeGuideline() {
        // tryEmit never suspends; its result is ignored, so a completion that cannot be buffered
        // is dropped.
        _navDestinationFlow.tryEmit(Unit)
    }
}
