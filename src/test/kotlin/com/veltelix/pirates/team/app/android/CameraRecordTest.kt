/*
 * Robolectric tests of the camera challenge's recording controls. They cover opening the camera
 * from home, picking a countdown and a time limit from the timer lists, and recording until the
 * limit or the stop button. Each recording ends on the preview with the recorded file. CameraView
 * runs on ShadowCameraView, and idle(ms) advances the main looper's clock, so a minute of
 * recording takes no real time. openCamera must run first in every test, because it sets the
 * activity that click, clickText and text read.
 */
package com.veltelix.pirates.team.app.android

import ads.engine.events.TaggedRunnable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// The camera is a device: CameraView runs on the stand-in ShadowCameraView.
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowCameraView::class],
    instrumentedPackages = ["com.otaliastudios.cameraview"]
)
class CameraRecordTest {
    /**
     * Koin is stopped after each test so the next test can start it again.
     */
    @After
    fun stopDi() = stopKoin()

    /**
     * Set by openCamera; click, clickText and text read it, so they work only after that call.
     */
    private lateinit var activity: MainActivity

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the challenge's camera the way a video's "try now" does (TaggedRunnable kind 1). */
    private fun openCamera(): CameraFragment {
        activity = startAtHome().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        TaggedRunnable(1, home, Video(filterId = "Squid_lightman", soundId = "s1")).run()
        idle(500)
        assertEquals(R.id.filterFragment, activity.navController.currentDestination?.id)
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        // A real sleep is needed because the background load does not follow the looper's clock;
        // 1500 ms leaves room beyond its 300 ms pause before idle runs the posted results.
        Thread.sleep(1500) // the filter list loads off the main thread, after a 300 ms pause
        idle()
        // The build packs no assets into the test APK (aapt runs without -A), so config_filters.json
        // can't be read here: the challenge's filter is selected as the filter list would.
        selectChallenge(camera)
        return camera
    }

    private fun selectChallenge(camera: CameraFragment) {
        // Chooses the challenge's filter through the view model, then gives the resulting updates
        // 500 ms to run.
        camera.viewModel.updateFilter(Filter(id = "Squid_lightman", type = "squid_game"))
        idle(500)
    }

    /**
     * Idles after the click so the work it posts runs; the value returned is performClick's
     * result.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    /**
     * Clicks the first child whose text matches. Every child must be a TextView, and no match
     * throws NoSuchElementException.
     */
    private fun clickText(list: Int, text: String) {
        val group = activity.findViewById<android.view.ViewGroup>(list)
        (0 until group.childCount).map { group.getChildAt(it) as TextView }.first { it.text == text }.performClick()
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Opens the timer options and picks the countdown "Os" and the limit "1m"; the tests then see
     * recording start at once against 01:00.
     */
    private fun chooseNoCountdownAndOneMinute() {
        click(R.id.timer_button)
        clickText(R.id.camera_countdown_list, "Os")
        clickText(R.id.camera_time_limit_list, "1m")
    }

    @Test
    fun recordsWithChosenCountdownAndLimit_thenOpensThePreview() {
        val camera = openCamera()
        chooseNoCountdownAndOneMinute()

        click(R.id.play_button) // a countdown of 0 records at once
        assertEquals(VideoRecordState.RECORDING, camera.viewModel.recordState.value)
        assertEquals("00:00 / 01:00", text(R.id.camera_timer_text))
        // 30.5 s of looper time makes the timer read 00:30.
        idle(30_500)
        assertEquals("00:30 / 01:00", text(R.id.camera_timer_text))

        selectChallenge(camera) // again, in case the (empty) filter list landed late
        // 30.5 s plus 29.5 s reaches the 60 s limit; the extra 500 ms lets the navigation to the
        // preview run.
        idle(29_500) // the limit stops it
        idle(500)
        assertEquals(R.id.preview, activity.navController.currentDestination?.id)
        // The preview's arguments carry the filter id and the path of a non-empty temp_video.mp4.
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("Squid_lightman", args.getString("filterId"))
        val video = File(args.getString("videoPath")!!)
        assertEquals("temp_video.mp4", video.name)
        assertTrue(video.length() > 0)
    }

    @Test
    fun chosenCountdownAndLimitStay_afterTheFilterList() {
        val camera = openCamera()
        chooseNoCountdownAndOneMinute()
        // Going to the filter list and back keeps the choices: play still records at once against
        // 01:00.
        click(R.id.camera_filter_button)
        assertEquals(R.id.filter, activity.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)

        click(R.id.play_button)
        assertEquals(VideoRecordState.RECORDING, camera.viewModel.recordState.value)
        assertEquals("00:00 / 01:00", text(R.id.camera_timer_text))
    }

    @Test
    fun defaultCountdownCountsThreeSeconds_andTheButtonStops() {
        val camera = openCamera()
        // With no choice made, play starts a countdown from 3.
        click(R.id.play_button)
        assertEquals(VideoRecordState.COUNTDOWN, camera.viewModel.recordState.value)
        assertEquals("3", text(R.id.camera_countdown_text))
        idle(1000)
        assertEquals("2", text(R.id.camera_countdown_text))
        // 1 s plus 2.5 s passes the 3 s countdown, so recording has begun.
        idle(2500)
        assertEquals(VideoRecordState.RECORDING, camera.viewModel.recordState.value)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.camera_countdown_text).visibility) // hidden at 0
        assertEquals("00:00 / 02:00", text(R.id.camera_timer_text)) // default limit 2 min

        selectChallenge(camera) // again, in case the (empty) filter list landed late
        idle(4500)
        // The play icon stops recording before the 2 min limit, and the preview opens.
        click(R.id.play_icon)
        idle(500)
        assertEquals(R.id.preview, activity.navController.currentDestination?.id)
    }
}
