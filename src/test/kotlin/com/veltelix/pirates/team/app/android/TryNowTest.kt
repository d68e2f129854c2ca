package com.veltelix.pirates.team.app.android

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.guideline.ColorRevealer
import app.guideline.GuidelineConfigFetcher
import app.guideline.GuidelineFlagLoader
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.main_trending.MainFragment
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelItemFragment
import com.veltelix.pirates.team.app.android.ui.fragments.reels.ReelsFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.PreferencesHolder
import java.time.Duration

/** Jobs 4 and 5 from the start: a reel's try now, the permissions, the guideline flag, the guideline pages, the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TryNowTest {
    @After
    fun stopDi() {
        // Clears the defaults a test set, so its flag does not carry into the next test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
    }

    /**
     * Moves the main looper's clock on by ms and runs what falls due. With 0, only work already
     * due runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Home, then the first video of the first tab ("Red light"): the inner nav host and the reel page shown. */
    private fun openReel(activity: MainActivity): Pair<NavHostFragment, ReelItemFragment> {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val inner = home.childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val main = inner.childFragmentManager.primaryNavigationFragment as MainFragment
        // "f0" is the tag FragmentStateAdapter gives the page at position 0. It is looked up on
        // every call because the page and its view may not exist yet.
        fun list() = main.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil(200) { (list()?.childCount ?: 0) > 0 }
        list()!!.getChildAt(0).performClick()
        idle(2000)
        val reels = inner.childFragmentManager.primaryNavigationFragment as ReelsFragment
        lateinit var page: ReelItemFragment
        // Of the pages ViewPager2 keeps, only the one on screen is resumed. page is set inside the
        // check.
        idleUntil(200) { reels.childFragmentManager.fragments.filterIsInstance<ReelItemFragment>().firstOrNull { it.isResumed }?.also { page = it } != null }
        return inner to page
    }

    @Test
    fun tryNow_showsTheGuidelineOnce_countsDownOnTheLastPage_thenOpensTheCameraWithTheVideosFilterAndSound() {
        // Set before the app starts, so the flag is in place when the app reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_guide_line" to "true"))
        // Granted up front, so try now asks for nothing and goes on to the guideline.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = startAtHome().get()
        idle(1000)
        val (inner, page) = openReel(activity)
        // Taken before the click, so the ids checked later belong to the reel that was tapped.
        val video = page.currentVideo()
        page.requireView().findViewById<View>(R.id.btn_try_now).performClick()
        // The flag is read from the DataStore file on its own thread; then the guideline's page is put up.
        idleUntil(200) { activity.findViewById<View>(R.id.indicator_container) != null }
        idle(500)
        assertEquals(R.id.guidelineFragment, inner.navController.currentDestination?.id)

        val next = activity.findViewById<MaterialButton>(R.id.indicator_container)
        // Two clicks move on to the last page.
        next.performClick()
        next.performClick()
        idle(100)
        // The last page: the button is off while it counts 3, 2, 1.
        assertFalse(next.isEnabled)
        assertEquals(activity.getString(R.string.capture_2s, 3), next.text.toString())
        // Waits past the countdown. The button must be on again before a click counts.
        idle(3100)
        assertTrue(next.isEnabled)
        next.performClick()
        idle(500)
        assertEquals(R.id.filterFragment, inner.navController.currentDestination?.id)
        // The filter destination's arguments carry the tapped reel's filter and sound.
        val args = inner.navController.currentBackStackEntry!!.arguments!!
        assertEquals(video.filterId, args.getString("filterId"))
        assertEquals(video.soundId, args.getString("soundId"))
        // The shipped video names a shipped filter: the camera marks it in its list and puts up its board.
        val camera = inner.childFragmentManager.primaryNavigationFragment as CameraFragment
        // cameraView is put up after the screen opens, so the test waits for it.
        idleUntil(200) { camera.cameraView != null }
        // A pair of the selected index and the list. getOrNull turns an index outside the list
        // into null, so a bad selection fails the check instead of throwing.
        val (selected, filters) = camera.viewModel.filters.value
        assertEquals(video.filterId, filters.getOrNull(selected)?.id)
        assertSame(camera.cameraView ?: error("no board for ${video.filterId}"), activity.findViewById<ViewGroup>(R.id.camera_board_container).getChildAt(0))

        // Back from the camera is the reel (the guideline left the back stack); the guideline was shown once,
        // so the next try now goes straight to the camera.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        // Landing on the reel proves the guideline was popped when the camera opened.
        assertEquals(R.id.reelsFragment, inner.navController.currentDestination?.id)
        val reels = inner.childFragmentManager.primaryNavigationFragment as ReelsFragment
        lateinit var again: ReelItemFragment
        // view is checked too, because the page is clicked through requireView.
        idleUntil(200) { reels.childFragmentManager.fragments.filterIsInstance<ReelItemFragment>().firstOrNull { it.isResumed && it.view != null }?.also { again = it } != null }
        // The guideline's "shown" write lands before the next try now reads the flag.
        idleUntil(200) { page.viewModelLazy.value.completer.replayCache.isNotEmpty() }
        again.requireView().findViewById<View>(R.id.btn_try_now).performClick()
        // Waits until navigation leaves the reel, then checks that it went to the filter and not
        // to the guideline.
        idleUntil(200) { inner.navController.currentDestination?.id != R.id.reelsFragment }
        assertEquals(R.id.filterFragment, inner.navController.currentDestination?.id)
        assertEquals(again.currentVideo().filterId, inner.navController.currentBackStackEntry!!.arguments!!.getString("filterId"))
    }

    @Test
    fun tryNow_denied_showsTheRationale_whoseNoStaysOnTheReel_andWhoseOkAsksAgain_thenAGrantOpensTheCamera() {
        val activity = startAtHome().get()
        idle(1000)
        val (inner, page) = openReel(activity)
        // The request is compared as a list, so it must ask for the camera before the microphone.
        val both = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        /** Try now, the request answered denied: the rationale dialog, a row for the camera and one for the microphone. */
        fun tryNowDenied(): Dialog {
            page.requireView().findViewById<View>(R.id.btn_try_now).performClick()
            idle(500)
            assertEquals(both, answerPermissionRequest(activity, grant = false))
            idle(500)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            val rows = dialog.findViewById<LinearLayout>(R.id.permissionsLayout)
            assertEquals(2, rows.childCount)
            // The two rows must carry different texts, and neither may be empty.
            assertEquals(2, (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.permissionText).text.toString() }.filter { it.isNotEmpty() }.toSet().size)
            return dialog
        }

        val no = tryNowDenied()
        // No closes the dialog and leaves the reel where it is.
        no.findViewById<View>(R.id.negativeButton).performClick()
        idle(500)
        assertFalse(no.isShowing)
        assertEquals(R.id.reelsFragment, inner.navController.currentDestination?.id)

        // A second try now is asked anew; its rationale's OK asks once more, and that grant goes on to the camera.
        val ok = tryNowDenied()
        ok.findViewById<View>(R.id.positiveButton).performClick()
        idle(500)
        assertFalse(ok.isShowing)
        // OK makes a fresh request. Granting it goes on to the camera.
        assertEquals(both, answerPermissionRequest(activity, grant = true))
        idleUntil(200) { inner.navController.currentDestination?.id != R.id.reelsFragment }
        assertEquals(R.id.filterFragment, inner.navController.currentDestination?.id)
    }

    /** What GuidelineFlagLoader publishes, given the remote flag and whether the guideline was already shown. */
    private fun flag(remote: String?, shownBefore: Boolean): Boolean = runBlocking {
        // With null, no default is set at all, so the key is absent.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote?.let { mapOf("enable_guide_line" to it) } ?: emptyMap())
        val owner = ColorRevealer(PreferencesHolder(RuntimeEnvironment.getApplication()))
        if (shownBefore) GuidelineConfigFetcher(owner).fetch()
        var shown: Boolean? = null
        // UNDISPATCHED starts the collector at once, so it is already waiting on sink when load()
        // runs. A collector started normally would only begin after load().
        val job = launch(start = CoroutineStart.UNDISPATCHED) { shown = owner.sink.first() }
        GuidelineFlagLoader(owner).load()
        // Waits for the first value. If none comes, the test never finishes.
        job.join()
        shown!!
    }

    @Test
    fun guidelineShows_onlyWithTheRemoteFlagOn_andBeforeItWasShown() {
        assertTrue(flag("true", shownBefore = false))
        assertFalse(flag("false", shownBefore = false))
        // No remote value: the default is off.
        assertFalse(flag(null, shownBefore = false))
    }

    @Test
    fun guidelineDoesNotShowAgain_onceItWasShown_evenWithTheRemoteFlagOn() {
        assertFalse(flag("true", shownBefore = true))
    }
}
