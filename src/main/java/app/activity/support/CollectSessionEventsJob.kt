/*
 * Publishes the activity's network-availability flow to the Wi-Fi settings handler.
 */
package app.activity.support

import collectors.EventCollector
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import screens.WifiSettingsFragment

/**
 * Collects the activity's network availability into [eventHandler].
 */
internal suspend fun collectSessionEvents(activity: MainActivity, eventHandler: WifiSettingsFragment) {
    // Suspends until the flow ends or the caller is cancelled; each value goes to a collector
    // built with the handler and activity.
    activity.mainViewModel.isNetworkAvailable.collect(EventCollector(8, eventHandler, activity))
}
