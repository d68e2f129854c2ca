/*
 * Supplies pages to a ViewPager2 from one of three sources set by the constructor: a fixed
 * onboarding list, a lazily read list of Category entries, or an AsyncListDiffer of VideoAds. kind
 * records which source was set. createFragment and getItemCount cast source by kind, so the pair
 * must only come from a constructor. Each page is a new fragment with its data passed in
 * arguments.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import app.filter.DiffItemCallback
import app.onboarding.OnboardingItemFragment
import app.onboarding.NativeAdFragment
import com.veltelix.pirates.team.app.android.data.model.Category
import com.veltelix.pirates.team.app.android.data.model.VideoAds
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.item.ItemCategoryFragment
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelItemFragment
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment
import com.language_onboard.data.model.OnboardingItem
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import java.io.Serializable
import androidx.recyclerview.widget.AdapterListUpdateCallback as PagerUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter : FragmentStateAdapter {

    // 0: onboarding pages, 1: categories, 2: reels
    val kind: Int
    /**
     * Holds a List when kind is 0, a Lazy of a List when 1, and an AsyncListDiffer when 2.
     */
    val source: Any

    constructor(fragment: Fragment) : super(fragment) {
        kind = 1
        // Category.entries is read on first access to the Lazy, at the first getItemCount or
        // createFragment call.
        source = lazy { Category.entries }
    }

    override fun createFragment(position: Int): Fragment {
        val source = this.source
        when (kind) {
            0 -> {
                val item = (source as List<*>)[position] as OnboardingItem
                // Items of type image and of any unknown type both become an
                // OnboardingItemFragment with the item as a parcelable; only advertisement
                // differs.
                val fragment = when (item.type) {
                    "image" -> OnboardingItemFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("ONBOARDING_ITEM", item)
                        }
                    }

                    "advertisement" -> {
                        // A null nativeAdsLayoutRes is stored as 0.
                        with(item) { NativeAdFragment().apply { arguments = Bundle().apply { putInt(
                            "BUNDLE_NATIVE_RES ", nativeAdsLayoutRes ?: 0) } } }
                    }

                    else -> OnboardingItemFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("ONBOARDING_ITEM", item)
                        }
                    }
                }
                return fragment
            }

            1 -> {
                val fragment = ItemCategoryFragment()
                val category = ((source as Lazy<*>).value as List<*>)[position] as Category
                val bundle = Bundle()
                // Category is checked for Parcelable first, then Serializable. As an enum,
                // Category is Serializable, so the second branch applies unless Category also
                // implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                    bundle.putParcelable("category", category as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    bundle.putSerializable("category", category)
                }
                fragment.arguments = bundle
                return fragment
            }

            else -> {
                val videoAds = (source as AsyncListDiffer<*>).currentList[position] as VideoAds
                // Rows with a video become a ReelItemFragment; rows without one become a
                // NativeAdFragment with no arguments.
                val fragment = if (videoAds.isVideoNotNull()) {
                    ReelItemFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("video", videoAds.video!!)
                        }
                    }
                } else {
                    NativeAdFragment()
                }
                return fragment
            }
        }
    }

    override fun getItemCount(): Int {
        return when (kind) {
            0 -> (source as List<*>).size
            1 -> ((source as Lazy<*>).value as List<*>).size
            else -> (source as AsyncListDiffer<*>).currentList.size
        }
    }

    constructor(fragment: ReelsFragment) : super(fragment) {
        kind = 2
        // The differ diffs new lists in the background and reports inserts, removals and moves to
        // this adapter through AdapterListUpdateCallback, rather than a full reset.
        val diff = DiffItemCallback<VideoAds>(6)
        val result = PagerUpdateCallback(this)
        source = AsyncListDiffer(result, AsyncDifferConfig.Builder(diff).build())
    }

    constructor(fragment: CommonOnBoardingModuleFragment, onBoardingItems: List<OnboardingItem>) : super(
        fragment
    ) {
        kind = 0
        // The list is kept by reference with no copy, and changes made to it later are not
        // reported to the pager.
        source = onBoardingItems
    }
}
