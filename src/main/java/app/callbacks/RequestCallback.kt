package app.callbacks

import androidx.fragment.app.Fragment

/**
 * Result of a permission request started by a fragment ([kind] tags the caller): [onGranted] runs
 * only when every requested permission was granted and the fragment is still attached.
 */
class RequestCallback(val kind: Int, private val onGranted: Runnable, private val fragment: Fragment) {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Any denial, even a partial one, does nothing. The isAdded check skips a fragment that
        // has already been detached.
        if (allGranted && fragment.isAdded) {
            onGranted.run()
        }
    }
}
