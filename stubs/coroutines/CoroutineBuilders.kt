// Points the decompiled code's names for kotlinx-coroutines' CoroutineScope() and async at them.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

object CoroutineBuilders {
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun <T> buildAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = scope.async(block = block)
}
