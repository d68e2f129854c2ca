package collectors

import app.ads.interstitial.AdsHelper
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the main activity's session state; [kind] picks what a value does.
 *
 * Kind 3 receives whether the activity is in the foreground: each return to the foreground is
 * handed to the ads helper as a resume, which shows a splash ad still pending.
 */
class PanelController(
    val activity: MainActivity,
    val kind: Int,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (kind) {
            // Going to the background (false) is ignored. Every other kind ignores all values.
            3 -> if (value) AdsHelper.getInstance(activity).onActivityResumed(activity)
        }
    }
}
