package app.ui.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/**
 * Body of [lifecycleBundleJob]: navigates [fragment]'s activity to [destinationId] with [args]
 * (ShowFragmentTask, the page-switch animations).
 */
suspend fun CoroutineScope.lifecycleBundleBlock(destinationId: Int, args: Bundle, fragment: Fragment): Any? {
    // The cast is unchecked. ShowFragmentTask must be a suspend function with a CoroutineScope
    // receiver, or the call fails at runtime.
    @Suppress("UNCHECKED_CAST")
    val task = ShowFragmentTask(destinationId, args, fragment, null) as suspend CoroutineScope.() -> Any?
    return task(this)
}
