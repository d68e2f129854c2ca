/*
 * Handles clicks on onboarding pager buttons. Kind 0 finishes onboarding when the pager is on its
 * last item and otherwise moves forward one page. Any other kind always moves forward. Each move
 * logs an event whose name ends with the page index reached.
 */
package app.onboarding

import android.view.View
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import utils.EventLogger

class OnboardingClickListener(
    val target: CommonOnBoardingModuleFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = target
                val binding = self.binding!!
                if (binding.viewPager.currentItem == self.items.size - 1) {
                    (self.callback as MainActivity?)?.finishOnboarding()
                    EventLogger.logEvent(
                        self,
                        "onboard_click_get_started_md",
                        null
                    )
                } else {
                    binding.viewPager
                        .setCurrentItem(binding.viewPager.currentItem + 1, true)
                    EventLogger.logEvent(
                        self,
                        "onboard_click_next_md_${self.binding!!.viewPager.currentItem}",
                        null
                    )
                }
            }

            else -> {
                val self = target
                val binding = self.binding!!
                // This kind never finishes onboarding, even on the last page.
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                EventLogger.logEvent(
                    self,
                    "onboard_click_next_md_${self.binding!!.viewPager.currentItem}",
                    null
                )
            }
        }
    }
}
