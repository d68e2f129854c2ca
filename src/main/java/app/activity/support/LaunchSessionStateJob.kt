package app.activity.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity

/**
 * Launches the session-state collection for [activity]'s lifecycle.
 */
internal suspend fun launchSessionState(activity: MainActivity) {
    // Collection runs only while the activity is at least STARTED.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { collectSessionState(activity) }
}
