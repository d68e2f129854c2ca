package app.activity.support

import collectors.PanelController
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity

/**
 * Collector job for session state.
 */
internal suspend fun collectSessionState(activity: MainActivity) {
    // Suspends until the session-state flow (whether the activity is in the foreground) ends or
    // the caller is cancelled.
    activity.mainViewModel.lifecycleEnabled.collect(PanelController(activity, 3))
}
