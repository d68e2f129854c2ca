package app.guideline

import Xc.D_2
import androidx.lifecycle.lifecycleScope

import app.ui.binding.GuidelineLayout

import encoding.ActivityHelper
import encoding.FragmentUtils

import com.veltelix.pirates.team.app.android.data.model.GuidelineItem
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment

fun GuidelineFragment.onGuidelinePageSelected(index: Int) {
    (binding!! as GuidelineLayout).viewPager.currentItem = index
    // The first arrival on the last page disables Next and starts the countdown. hasPendingNext
    // stops later visits from starting another one.
    if (index == GuidelineItem.entries.lastIndex && !hasPendingNext) {
        val layout = binding as GuidelineLayout?
        if (layout != null) {
            layout.nextButton.isEnabled = false
        }
        D_2.u(lifecycleScope, null, 0, CountdownCoroutine(
                this, null
            ), 3)
        hasPendingNext = true
    }
    // Any page after index 2 uses the first native placement.
    ActivityHelper.showNativeAdOrFallback(
        this,
        "banner_guide",
        when (index) {
            0 -> "native_guide1"
            1 -> "native_guide2"
            2 -> "native_guide3"
            else -> "native_guide1"
        },
        (binding!! as GuidelineLayout).bannerContainer,
        (binding!! as GuidelineLayout).nativeContainer
    )
    // Any page after index 2 logs neither of these two events.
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
