/*
 * Binds network-availability collection to the activity's lifecycle.
 */
package app.activity.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import screens.WifiSettingsFragment

/**
 * Launches the session-event collection for [activity]'s lifecycle.
 */
internal suspend fun launchSessionEvents(activity: MainActivity, eventHandler: WifiSettingsFragment) {
    // repeatOnLifecycle starts the collection on each entry to STARTED, cancels it below STARTED,
    // and suspends until the activity is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { collectSessionEvents(activity, eventHandler) }
}
