package app.ui.lifecycle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsLogger
import com.veltelix.pirates.team.app.android.utils.ZoomCenterLinearLayoutManager
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * When scrolling settles after a user drag, reports the adapter position of the child closest
 * to the horizontal centre. From the second report on, an analytics event is logged as well.
 */
internal class CenterSnapScrollListener(
    private val userScrolled: Ref.BooleanRef,
    private val layoutManager: ZoomCenterLinearLayoutManager,
    private val snapSent: Ref.BooleanRef,
    private val onCenterChanged: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    /** Starts with nothing armed and no report sent yet. */
    constructor(layoutManager: ZoomCenterLinearLayoutManager, onCenterChanged: (Int) -> Unit) :
        this(Ref.BooleanRef(), layoutManager, Ref.BooleanRef(), onCenterChanged)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 1 is dragging. Only a user drag arms a report, not a programmatic scroll.
        if (newState == 1) userScrolled.element = true

        // State 0 is idle, meaning scrolling has settled.
        if (newState == 0) {
            val center = layoutManager.width / 2f

            val closest: View? =
                (0 until layoutManager.childCount)
                    .mapNotNull { i -> layoutManager.getChildAt(i) }
                    .minByOrNull { child ->
                        val childCenter =
                            (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2f
                        abs(center - childCenter)
                    }

            val idx = if (closest != null) layoutManager.getPosition(closest) else -1

            // The first report only sets snapSent. Later reports also log the event.
            if (idx != -1 && userScrolled.element) {
                if (snapSent.element) {
                    AnalyticsLogger.logEvent(recyclerView.context, "swipe_other_filter ", null)
                } else {
                    snapSent.element = true
                }
                onCenterChanged.invoke(idx)

            }

            // Reset so that a settle without a new drag reports nothing.
            userScrolled.element = false
        }
    }
}
