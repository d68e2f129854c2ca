/*
 * Collects a Flow with collectLatest only while the fragment's view is at least STARTED;
 * viewLifecycleOwner needs the view to exist.
 */
package app.ui.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.flow.Flow

/**
 * 在Fragment的View生命周期至少为STARTED时收集Flow
 */
suspend fun <T: Any?> Fragment.viewLifecycleCollectJob(
    flow: Flow<T>,
    action: suspend (value: T) -> Unit
) = viewLifecycleOwner.whenStarted {
    flow.flowCollectJob { value ->
        action(value)
    }
}
