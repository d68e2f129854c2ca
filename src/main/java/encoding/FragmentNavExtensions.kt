package encoding

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves the current screen; does nothing once the fragment is detached, and only prints a
 * navigation error.
 */
fun Fragment.popBackStackSafely() {
    if (activity == null) return
    try {
        findNavController().popBackStack()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
