package app.activity.support

import collectors.PanelController
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity

/**
 * Collector job for session state.
 */
internal suspend fun collectSessionState(activity: MainActivity) {
    // Suspends until the sessionState flow ends or the caller is cancelled.
    activity.getMainViewModel().sessionState.collect(PanelController(activity, 3))
}
