/*
 * Runs a three-second countdown on the guideline fragment's indicator, then restores its idle
 * look. Each second it shows the current count on a white background with no icon. It then clears
 * the tint, puts back the camera icon and app text colour, and enables it. The binding is fetched
 * again on every tick, so a view destroyed mid-countdown is skipped rather than touched.
 */
package app.guideline

import android.content.res.ColorStateList
import compat.ColorResources
import encoding.TextStyler
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment
import kotlinx.coroutines.delay

internal suspend fun countdown(fragment: GuidelineFragment) {
    // Counts 3, 2, 1: three updates one second apart, about three seconds before the final
    // restore.
    var count = 3
    while (count > 0) {
        // The view may be gone; the countdown still keeps its timing.
        fragment.bindingOrNull?.let { binding ->
            val text = fragment.context?.getString(R.string.capture_2s, count)
            binding.indicatorContainer.apply {
                setText(text)
                TextStyler.setTextColorRes(this, R.color.black)
                backgroundTintList = ColorStateList.valueOf(ColorResources.getColor(fragment.requireContext(), R.color.white))
                // Removes every compound drawable so only the number shows during the countdown.
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        // Suspends instead of blocking; cancelling the calling coroutine ends the countdown here,
        // before the restore runs.
        delay(1000)
        count -= 1
    }
    fragment.bindingOrNull?.let { binding ->
        binding.indicatorContainer.apply {
            backgroundTintList = null
            setCompoundDrawablesWithIntrinsicBounds(
                ColorResources.getDrawable(fragment.requireContext(), R.drawable.ic_cam_guideline),
                null,
                null,
                null
            )
            TextStyler.setTextColorRes(this, R.color.color_app)
            // The indicator is enabled only here, after the last tick.
            isEnabled = true
        }
    }
}
