/*
 * Builds the reels pager's list of videos with native ad slots mixed in and submits it to the
 * fragment's adapter. load refills the fragment's pageLabelList and passes a kind 0
 * ReelsScrollTask along with it, which moves the pager to the current video. Ad slots are added
 * only when the "native_list" placement is enabled and a native ad is available.
 */
package reels

import adconfig.AdConfigHolder
import app.ads.interstitial.AdsHelper
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.VideoAds
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment

class ReelsAdsLoader(private val fragment: ReelsFragment) {

    fun load(list: List<Video>) {
        // An empty input or a missing adapter leaves pageLabelList unchanged.
        if (list.isEmpty()) return
        val adapter = fragment.adapter ?: return
        val map = fragment.pageLabelList
        // pageLabelList is cleared and refilled in place, so ReelsScrollTask reads the same
        // entries that are handed to the adapter.
        map.clear()
        val subList = list.toNativeList(fragment)
        map.addAll(subList)
        adapter.submitVideos(map, ReelsScrollTask(fragment, 0))
    }

    // Inserts native ad slots between the videos, counted from the current video.
    private fun List<Video>.toNativeList(fragment: ReelsFragment): List<VideoAds> {
        if (isEmpty()) return emptyList()
        val list = ArrayList<VideoAds>()
        val activity = fragment.activity
        // Ads are shown only if an activity is attached, the config is ready, the placement is
        // enabled, and either the backup or the list native ad is available.
        val isShowAds = if (activity != null) {
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(activity)
            }
            val config = AdConfigHolder.instance!!
            val isPlacementOn = if (config.isReady()) {
                config.config?.placements?.get("native_list")?.enabled ?: false
            } else {
                false
            }
            if (isPlacementOn) {
                val hostActivity = fragment.requireActivity()
                if (AdsHelper.instance == null) {
                    AdsHelper.instance = AdsHelper(hostActivity)
                }
                val helper = AdsHelper.instance!!
                val repository = helper.adRepository
                if (repository.isAvailable("native_backup")) true else repository.isAvailable("native_list")
            } else {
                false
            }
        } else {
            false
        }
        // If fragment.video is not in the list, neither loop runs and the result is empty.
        val indexCurrentPlayingItem = indexOf(fragment.video)
        if (indexCurrentPlayingItem != -1) {
            for (index in 0 until indexCurrentPlayingItem) {
                // Before the current video, a slot goes before each item whose distance back to it
                // is a multiple of 4. With the current video at 9, slots come before items 1 and
                // 5.
                if ((indexCurrentPlayingItem - index) % 4 == 0 && isShowAds) {
                    list.add(VideoAds(null, "native_list"))
                }
                list.add(VideoAds(this[index], null))
            }
            for (index in indexCurrentPlayingItem until size) {
                // From the current video onward, a slot goes before the next video and before each
                // index where index minus current plus 1 is a multiple of 4. With the current
                // video at 9, slots come before items 10, 12, 16 and 20.
                if ((index == indexCurrentPlayingItem + 1 || (index - indexCurrentPlayingItem + 1) % 4 == 0) && isShowAds) {
                    list.add(VideoAds(null, "native_list"))
                }
                list.add(VideoAds(this[index], null))
            }
        }
        return list
    }
}
