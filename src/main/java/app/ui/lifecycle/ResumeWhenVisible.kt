package app.ui.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun resumeWhenVisible(stateIndex: Int, bundle: Bundle?, fragment: Fragment) {
    // The block restarts each time the view lifecycle reaches RESUMED, so the navigation can run
    // many times. ShowFragmentWithOptions is that block, a suspend lambda.
    @Suppress("UNCHECKED_CAST")
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        ShowFragmentWithOptions(stateIndex, bundle, fragment, null) as suspend CoroutineScope.() -> Unit
    )
}
