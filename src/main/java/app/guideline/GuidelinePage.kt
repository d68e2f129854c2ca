/*
 * Handles the guideline pager landing on a page. It moves the pager to that index, shows a banner
 * or native ad for the page, and logs two analytics events. On the first arrival at the last page
 * it also disables the indicator container and launches the countdown in the fragment's lifecycle
 * scope.
 */
package app.guideline

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.veltelix.pirates.team.app.android.databinding.FragmentGuidelineBinding

import encoding.ActivityHelper
import encoding.FragmentUtils

import com.veltelix.pirates.team.app.android.data.model.GuidelineItem
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment

fun GuidelineFragment.onGuidelinePageSelected(index: Int) {
    (binding!! as FragmentGuidelineBinding).pager.currentItem = index
    // The first arrival on the last page disables Next and starts the countdown. handled
    // stops later visits from starting another one.
    if (index == GuidelineItem.entries.lastIndex && !handled) {
        val layout = binding as FragmentGuidelineBinding?
        if (layout != null) {
            layout.indicatorContainer.isEnabled = false
        }
        lifecycleScope.launch { countdown(this@onGuidelinePageSelected) }
        handled = true
    }
    // Indexes 0 to 2 each get their own native placement and any other index reuses the first one,
    // while the banner placement is the same for every page.
    ActivityHelper.showNativeAdOrFallback(
        this,
        "banner_guide",
        when (index) {
            0 -> "native_guide1"
            1 -> "native_guide2"
            2 -> "native_guide3"
            else -> "native_guide1"
        },
        (binding!! as FragmentGuidelineBinding).bannerContainer,
        (binding!! as FragmentGuidelineBinding).nativeContainer
    )
    // Indexes outside 0 to 2 map to null, so neither this event nor the screen view below is
    // logged for them.
    when (index) {
        0 -> "osv_guideline1"
        1 -> "osv_guideline2"
        2 -> "osv_guideline3"
        else -> null
    }?.let { FragmentUtils.logFragmentEvent(this, it, null) }

    when (index) {
        0 -> "DetailVideo_Guideline1"
        1 -> "DetailVideo_Guideline2"
        2 -> "DetailVideo_Guideline3"
        else -> null
    }?.let { ActivityHelper.logScreenView(this, it) }
}
