/*
 * Collects a SharedFlow only while the holder is at least STARTED, and stays suspended until
 * cancelled because that collection never ends.
 */
package app.ui.lifecycle

import androidx.lifecycle.whenStarted
import base.LifecycleOwnerHolder
import kotlinx.coroutines.flow.SharedFlow

/**
 * 在生命周期至少为STARTED时收集SharedFlow
 */
suspend fun <T: Any?> LifecycleOwnerHolder<*>.lifecycleCollectJob(
    flow: SharedFlow<T>,
    action: suspend (value: T) -> Unit
) {
    whenStarted {
        flow.flowCollectJob2(action)
    }
}
