package guidelines

import androidx.navigation.fragment.findNavController
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment

/**
 * Collects the guideline's events: each one completes the guideline, leaving it for the screen
 * after it. completion is unused (kept for the collector's call shape).
 */
class GuidelineEventCollector(
    private val fragment: GuidelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (!fragment.isAdded) return
        try {
            fragment.findNavController().navigate(R.id.action_complete_guideline)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
