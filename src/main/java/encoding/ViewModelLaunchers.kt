package encoding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val printingHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

/**
 * Runs block on Dispatchers.Default in the view model's scope; failures are printed.
 */
fun ViewModel.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.Default + printingHandler, block = block)
}

/**
 * Runs block on Dispatchers.IO in the view model's scope; failures are printed.
 */
fun ViewModel.launchWithErrorHandler(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.IO + printingHandler, block = block)
}

/**
 * Runs block on Dispatchers.Main in the view model's scope, so it must not block the thread;
 * failures are printed.
 */
fun ViewModel.launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.Main + printingHandler, block = block)
