/*
 * Wraps collectLatest so callers can pass a plain suspend action.
 */
package app.ui.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集Flow，新值到来时取消上一次尚未完成的action
 */
internal suspend inline fun <T: Any?> Flow<T>.flowCollectJob(
    crossinline action: suspend (value: T) -> Unit
) {
    // crossinline is needed because action runs inside collectLatest's own lambda.
    return collectLatest { value ->
        action(value)
    }
}
