/*
 * Runs lifecycleBundleBlock for the fragment only while its view lifecycle is at least RESUMED,
 * pausing it below that state.
 */
package app.ui.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast

suspend inline fun Fragment.lifecycleBundleJob(
    requestKey: Int,
    listenerBundle: Bundle
) = viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
    lifecycleBundleBlock(requestKey, listenerBundle, this@lifecycleBundleJob)
}
