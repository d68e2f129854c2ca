package app.preview

import androidx.navigation.fragment.findNavController
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment

/**
 * Runs after an interstitial of the preview screen. Kind 0 (after discarding the video) leaves
 * the preview for the screen below it.
 */
class PreviewAdCallback(private val fragment: PreviewFragment, private val kind: Int) : Runnable {
    override fun run() {
        // The ad can finish after the fragment is detached, and findNavController needs a host.
        if (!fragment.isAdded) return
        when (kind) {
            else -> try {
                // Failures are printed, not rethrown, because this runs from an ad callback.
                fragment.findNavController().popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
