package loading

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the loading screen's load: marks the view model loading for its duration. The
 * continuation argument is the form the launch call passes; it is not kept.
 */
class LoadingTask(
    val viewModel: LoadingViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reset in finally, so cancellation or a throw still clears the flag.
        viewModel.isLoading.value = true
        try {
            // Nothing else to load: the screen's content is bundled with the app.
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
