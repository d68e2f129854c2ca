/*
 * Logs tab analytics when navigation reaches the home or videos destination: home logs
 * "click_tab_home", videos logs "click_tab_home" then "click_my_videos", and other destinations
 * log nothing. Each tab has a boolean flag, and while it is set, the next arrival at that tab
 * clears it and logs nothing.
 */
package home

import android.os.Bundle
import androidx.navigation.NavController.OnDestinationChangedListener as DestinationChangedListener
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavDestination as NavigationDestination
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import encoding.EventLogger
import kotlin.jvm.internal.Ref

class HomeNavigationListener(
    val homeTabState: Ref.BooleanRef,
    val homeFragment: HomeFragment,
    val videosTabState: Ref.BooleanRef
) : DestinationChangedListener {


    override fun onDestinationChanged(
        controller: NavigationController,
        destination: NavigationDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.home) {
            // Ref.BooleanRef is shared with whoever built this listener, so setting element to
            // true there suppresses exactly one event for that tab.
            if (homeTabState.element) {
                homeTabState.element = false
            } else {
                EventLogger.logEvent(homeFragment, "click_tab_home", null)
            }
        } else if (destination.id == R.id.videos) {
            if (videosTabState.element) {
                videosTabState.element = false
            } else {
                EventLogger.logEvent(homeFragment, "click_tab_home", null)
                EventLogger.logEvent(homeFragment, "click_my_videos", null)
            }
        }
    }
}
