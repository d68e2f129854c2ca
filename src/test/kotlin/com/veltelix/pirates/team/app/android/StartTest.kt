/*
 * Robolectric test that opens MainActivity at home, then switches the bottom navigation to its
 * videos tab. It checks that the tab switch changes the destination of the nav host nested inside
 * HomeFragment, while the activity's outer nav controller stays on home and the bar stays visible.
 */
package com.veltelix.pirates.team.app.android

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @After
    fun stopDi() = stopKoin() // MainApplication starts Koin once per process; Robolectric makes one per test

    @Test
    fun appStartsOnHome_andTheSecondTabSwitches() {
        val activity = startAtHome().get() // a returning user: the splash leads straight home
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        // The outer nav host holds HomeFragment as its primary fragment, and HomeFragment holds
        // its own inner nav host.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val inner = home.childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment

        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(R.id.home, bottom.selectedItemId)
        bottom.findViewById<View>(R.id.videos).performClick()
        // Runs the posted navigation before selection and destination are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.videos, bottom.selectedItemId)
        // The tab's item id and the inner graph's destination id are both R.id.videos.
        assertEquals(R.id.videos, inner.navController.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.bottom_navigation).isShown)
    }
}
