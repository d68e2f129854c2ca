/*
 * Checks how the main activity reacts when the network is lost and comes back. It does this by
 * calling the network callbacks that the activity registered on the shadowed ConnectivityManager.
 * The first test covers a loss while the activity is in front, including the settings panel the
 * wifi screen opens. The second covers a loss while the activity is stopped, which only shows once
 * it resumes. WorkManager is replaced with a synchronous test instance before each test, and Koin
 * is stopped after it.
 */
package com.veltelix.pirates.team.app.android

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConnectivityTest {
    /**
     * Replaces WorkManager with the test instance before the activity starts. Its
     * SynchronousExecutor runs work on the calling thread.
     */
    @Before
    fun testWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())

    @After
    fun stopDi() = stopKoin() // MainApplication starts Koin once per process; Robolectric makes one per test

    @Test
    fun networkDown_showsTheWifiScreen_whichOpensThePanel_andNetworkBack_removesIt() {
        val activity = startAtHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Exactly one callback must be registered after startup; the loops below rely on it being
        // the activity's own.
        assertEquals(1, callbacks.size)
        // The settings button is not in the hierarchy while the network is up.
        assertNull(activity.findViewById<View>(R.id.btn_wifi_settings))

        // Network 1 is an arbitrary handle from the shadow; the same one is reported lost here and
        // available again below.
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        val settings = activity.findViewById<View>(R.id.btn_wifi_settings)
        assertTrue(settings.isShown)
        settings.performClick()
        // The click must start an activity, or nextStartedActivity is null and the next line
        // fails.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The action is the value of Settings.Panel.ACTION_INTERNET_CONNECTIVITY, the system's
        // internet settings panel.
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", intent.action)

        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.findViewById<View>(R.id.btn_wifi_settings))
        // Once the network is back, the wifi screen is gone and the bottom navigation is shown
        // again.
        assertTrue(activity.findViewById<View>(R.id.bottom_navigation).isShown)
    }

    @Test
    fun networkDown_whileStopped_showsTheWifiScreenOnReturn() {
        val controller = startAtHome()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // Stopping first means the loss below arrives while the activity is not visible.
        controller.pause().stop()
        // The callback list is read after stop and the loss still reaches the activity through it,
        // so the callback stays registered while stopped.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        // While stopped, the loss does not yet add the wifi screen.
        assertNull(activity.findViewById<View>(R.id.btn_wifi_settings))

        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.btn_wifi_settings).isShown)
    }
}
