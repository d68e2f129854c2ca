package app.ui.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun resumeWhenVisible(stateIndex: Int, bundle: Bundle?, fragment: Fragment) {
    // The block restarts each time the view lifecycle reaches RESUMED, so show() can run many
    // times.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        ShowFragmentWithOptions(stateIndex, bundle, fragment)!!.show()
    }
}
