/*
 * Runs one of three ReelsFragment actions chosen by kind: 0 moves the pager to the current video,
 * 1 refreshes the fragment, and any other value pops the back stack through popBackStackSafely.
 */
package reels

import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment
import encoding.popBackStackSafely

class ReelsScrollTask(private val fragment: ReelsFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The last item matching the current video wins
                var position = -1
                // Entries are matched by id or by videoUrl, and entries that fail isVideoNotNull
                // are skipped.
                for ((i, video) in fragment.pageLabelList.withIndex()) {
                    if (video.isVideoNotNull()) {
                        if (video.video?.id == fragment.video.id ||
                            video.video?.videoUrl() == fragment.video.videoUrl()
                        ) {
                            position = i
                        }
                    }
                }
                val currentPosition = fragment.currentPage
                // A currentPage of -1 means no page has been chosen yet, so the found position is
                // stored and shown. Later runs jump back to the stored page instead, and passing
                // false makes each jump happen without animation.
                if (currentPosition == -1) {
                    fragment.currentPage = position
                    fragment.binding?.viewPager?.setCurrentItem(position, false)
                } else {
                    fragment.binding?.viewPager?.setCurrentItem(currentPosition, false)
                }
            }

            1 -> {
                fragment.refresh()
            }

            else -> {
                fragment.popBackStackSafely()
            }
        }
    }
}
