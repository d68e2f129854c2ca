/*
 * Routes ViewPager2 page events to one of several targets, chosen by the type constant passed in
 * with it. Each handler casts target to the class that type expects. PAGER passes scroll offsets
 * to a dots indicator. AUTO_SCROLL switches an auto-scroll controller on and off. REELS updates a
 * reels fragment's views for the selected page, and SHARE passes the selected position to an
 * action callback. COMPOSITE sends each event to every callback in a list, and any event a type
 * does not handle is ignored.
 */
package ads.preload

import androidx.core.view.isVisible
import app.onboarding.ActionCallback
import autoscroll.AutoScrollController
import com.veltelix.pirates.team.app.android.data.model.VideoAds
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment
import adsconfig.AdConfigHolder
import databinding.FragmentReelsBinding
import dots.OffsetDotsIndicator
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeCallback
import java.util.ConcurrentModificationException

/**
 * These values are used as type; each one fixes the class that target is cast to and which events
 * get a reaction.
 */
const val SHARE = 0
const val PAGER = 1
const val REELS = 2
const val AUTO_SCROLL = 3
const val COMPOSITE = 4

/**
 * The casts are unchecked, so a target that does not match type fails with ClassCastException on
 * the first event that type handles.
 */
class ReelPageCallback(
        val target: Any,
        val type: Int
) : PageChangeCallback() {

    // Composite mode: dispatches every event to the callbacks in the list.
    constructor() : this(ArrayList<PageChangeCallback>(3), COMPOSITE)

    /**
     * Only PAGER and COMPOSITE react to scrolling; every other type ignores it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (type) {
            // The indicator takes the offset first and the position second, which is the reverse
            // of this callback's order.
            PAGER -> {
                (target as OffsetDotsIndicator).onPageScrolled(positionOffset, position)
            }
            COMPOSITE -> {
                try {
                    // The ArrayList iterator throws ConcurrentModificationException if the list
                    // changes mid-loop, and that is rethrown as IllegalStateException.
                    for (cb in target as ArrayList<PageChangeCallback>) {
                        cb.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex)
                }
            }
        }
    }

    /**
     * Only AUTO_SCROLL and COMPOSITE handle state changes.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (type) {
            // Leaving the idle state or a page selection stops auto-scrolling; it is turned
            // back on once scrolling is idle again.
            AUTO_SCROLL -> {
                (target as AutoScrollController).setActive(state == ViewPager2.SCROLL_STATE_IDLE)
            }
            COMPOSITE -> {
                try {
                    for (cb in target as ArrayList<PageChangeCallback>) {
                        cb.onPageScrollStateChanged(state)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            AUTO_SCROLL -> {
                (target as AutoScrollController).setActive(false)
            }
            REELS -> {
                (target as ReelsFragment).run{
                    // position indexes pageLabelList directly, so every item must be a VideoAds
                    // and the list must cover every page.
                    val ad = (pageLabelList as List<*>)[position] as VideoAds
                    // The progress view is shown for any ad with a video, whatever the feed config
                    // says.
                    val isVideoNotNull = ad.isVideoNotNull()
                    (binding!! as FragmentReelsBinding).progress.isVisible = isVideoNotNull
                    (binding!! as FragmentReelsBinding).playerView.isVisible = isVideoNotNull && run {
                        // Because of &&, this block runs only when the ad has a video, so context
                        // and config are touched only then.
                        val context = requireContext()
                        // The shared config holder is created lazily on the first selection that
                        // needs it.
                        if (AdConfigHolder.instance == null) {
                            AdConfigHolder.instance = AdConfigHolder(context)
                        }
                        AdConfigHolder.instance!!.isShowVideoFeed()
                    }
                    // Recorded after the views are updated, so currentPage always matches the
                    // visible page.
                    currentPage = position
                }
            }
            // SHARE passes only the selected position, with no scroll data.
            SHARE -> {
                (target as ActionCallback).invoke(position)
            }
            COMPOSITE -> {
                try {
                    for (cb in target as ArrayList<PageChangeCallback>) {
                        cb.onPageSelected(position)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex)
                }
            }
        }
    }
}
