package app.lorvitro

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A failed delete is reported as false on loading, which the detail screen shows as a snackbar. */
class DeleteVideoErrorHandler(private val viewModel: LorviTroRepository) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // tryEmit never suspends; if the flow cannot take the value right now, it is dropped.
        viewModel.loading.tryEmit(false)
    }
}
