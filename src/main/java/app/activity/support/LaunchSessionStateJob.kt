package app.activity.support

import androidx.lifecycle.X_2
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity

/**
 * Launches the session-state collection for [activity]'s lifecycle.
 */
internal suspend fun launchSessionState(activity: MainActivity) {
    // Collection runs only within the block passed to X_2.j.
    X_2.j(activity) { collectSessionState(activity) }
}
