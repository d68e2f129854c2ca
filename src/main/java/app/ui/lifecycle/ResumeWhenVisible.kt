package app.ui.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

internal suspend fun resumeWhenVisible(stateIndex: Int, bundle: Bundle?, fragment: Fragment) {
    // The block runs once, when the view lifecycle is at least RESUMED, so the navigation runs
    // once. ShowFragmentWithOptions is that block, a suspend lambda.
    @Suppress("UNCHECKED_CAST")
    fragment.viewLifecycleOwner.lifecycle.whenStateAtLeast(
        Lifecycle.State.RESUMED,
        ShowFragmentWithOptions(stateIndex, bundle, fragment, null) as suspend CoroutineScope.() -> Unit
    )
}
