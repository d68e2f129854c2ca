/*
 * Collects a SharedFlow through FlowCollectorAdapter; since SharedFlow collection never completes
 * normally, this suspends until cancelled.
 */
package app.ui.lifecycle

import kotlinx.coroutines.flow.SharedFlow

internal suspend fun <T: Any?> SharedFlow<T>.flowCollectJob2(action: suspend (value: T) -> Unit) {
    collect(FlowCollectorAdapter(action))
}
