/*
 * Extension launchers that start a block in the ViewModel's viewModelScope, so it is cancelled
 * with the ViewModel; each pairs a dispatcher with a LoggingExceptionHandler.
 */
@file:JvmName("CoroutineLaunchersKt")

package encoding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coloring.view.LoggingExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Nullable top-level flag that stays null until a caller sets it; JvmField exposes it as a plain
 * static field.
 */
@JvmField
var cachedFlag: Boolean? = null

/**
 * Runs on Dispatchers.Default and returns no Job, so the caller cannot cancel this launch on its
 * own.
 */
fun ViewModel.launchInLifecycleScope(block: (suspend CoroutineScope.() -> Unit)) {
    val handler = LoggingExceptionHandler(CoroutineExceptionHandler.Key, 3)
    viewModelScope.launch(Dispatchers.Default + handler, block = block)
}

fun ViewModel.launchWithErrorHandler(block: (suspend CoroutineScope.() -> Unit)) {
    launchWithExceptionHandler(LoggingExceptionHandler(CoroutineExceptionHandler.Key, 4), block)
}

fun ViewModel.launchWithExceptionHandler(exceptionHandler: CoroutineExceptionHandler, block: (suspend CoroutineScope.() -> Unit)): Job {
    return viewModelScope.launch(Dispatchers.IO + exceptionHandler, block = block)
}

/**
 * Runs block on Dispatchers.Main and returns its Job.
 */
fun ViewModel.launchInBackground(block: (suspend CoroutineScope.() -> Unit)): Job {
    val handler = LoggingExceptionHandler(CoroutineExceptionHandler.Key, 5)
    return viewModelScope.launch(Dispatchers.Main + handler, block = block)
}
