/*
 * Wraps one of three ReelItemFragment actions as a no-argument function, so each can be passed
 * wherever a lambda is expected.
 */
package reels

import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelItemFragment
import encoding.hasAllPermissions
import encoding.logFragmentEvent
import encoding.requestPermissionsThen
import unnamed.CachedVideoPlayer

/**
 * The kind picks the behaviour. 0 gives the page's video, 1 a new player, and any other
 * value handles the try-now click.
 */
class ReelItemAction(private val fragment: ReelItemFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                fragment.currentVideo()
            }

            1 -> {
                CachedVideoPlayer(fragment.requireContext())
            }
            else -> {
                // The click is logged with the current video's filterId before the permission
                // check, whatever its outcome.
                fragment.logFragmentEvent("click_try_now", hashMapOf<String, Any>("video_id" to fragment.currentVideo().filterId))
                if (fragment.hasAllPermissions()) {
                    fragment.guidelineViewModel.onTryNowClicked()
                } else {
                    // Without all permissions, onTryNowClicked is handed to requestPermissionsThen
                    // as a callback instead of being called directly.
                    fragment.requestPermissionsThen {
                        fragment.guidelineViewModel.onTryNowClicked()
                    }
                }
                // Returns Unit so that all three branches fit the Any return type.
                Unit
            }
        }
    }
}
