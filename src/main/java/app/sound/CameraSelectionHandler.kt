/*
 * Turns a picker click on the camera screen into an analytics event followed by the matching
 * fragment update, with the branch fixed by kind at construction.
 */
package app.sound

import encoding.FragmentUtils
import com.veltelix.pirates.team.app.android.data.model.CountdownSelector
import com.veltelix.pirates.team.app.android.data.model.TimeLimitSelector
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment

/**
 * Kind 0 expects a CountdownSelector, 1 a TimeLimitSelector, any other value an Int filter index;
 * a null or mismatched item makes its cast throw.
 */
class CameraSelectionHandler(val fragment: CameraFragment, val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        when (kind) {
            0 -> {
                val countdown = item as CountdownSelector
                FragmentUtils.logFragmentEvent(fragment, "click_choose_other_countdown", hashMapOf(
                    "countdown_timelength" to countdown.countDownItem.displayTime
                ))
                fragment.viewModel.updateCountdownSelectors(countdown.countDownItem)
            }
            1 -> {
                val timeLimit = item as TimeLimitSelector
                FragmentUtils.logFragmentEvent(fragment, "click_change_time_record", hashMapOf(
                    "time_length" to timeLimit.timeLimit.displayText
                ))
                fragment.viewModel.updateTimeLimitSelectors(timeLimit.timeLimit)
            }
            else -> {
                // Any kind besides 0 and 1, say 2, lands here.
                FragmentUtils.logFragmentEvent(fragment, "click_other_filter_swipe", null)
                fragment.selectFilter(item as Int)
            }
        }
        return Unit
    }
}
