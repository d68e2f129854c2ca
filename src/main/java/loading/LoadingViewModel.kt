package loading

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of a loading screen: isLoading is true while its load runs (LoadingTask), so the
 * screen shows its progress until then.
 */
class LoadingViewModel : ViewModel() {
    /**
     * Starts false; left mutable so LoadingTask can write it.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
