package guidelines

import app.guideline.sendVideoSelection
import com.veltelix.pirates.team.app.android.ui.fragments.guideline.GuidelineFragment

/**
 * Collects the guideline's events: each one (the last page's button after its countdown) leaves
 * the guideline for the camera with the video's filter and sound. completion is unused (kept for
 * the collector's call shape).
 */
class GuidelineEventCollector(
    private val fragment: GuidelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Events that arrive once the fragment is no longer added are dropped, so the selection is
        // only sent while it is attached.
        if (!fragment.isAdded) return
        fragment.sendVideoSelection()
    }
}
