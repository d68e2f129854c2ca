// Points the decompiled code's name for kotlinx-coroutines' Dispatchers.IO at it.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
