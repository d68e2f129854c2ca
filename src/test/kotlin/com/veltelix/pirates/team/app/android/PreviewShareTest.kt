/*
 * Tests the way from a camera recording through the preview: saving, sharing, a save that fails,
 * discarding, and the recommended filters. The first test records for real through the camera (on
 * ShadowCameraView). The others use openPreview to navigate straight to the preview with a chosen
 * path and filter. Every test sets the shared activity field before the helpers click, idle,
 * dialogButton and snackbarText use it. rows reads the video table and savedDir is where saved
 * copies go, so each test can check what was or was not stored.
 */
package com.veltelix.pirates.team.app.android

import ads.engine.events.TaggedRunnable
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigRepository
import app.lorvitro.AppComponents
import app.preview.RecommendShuffleCoroutine
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.fragments.share.ShareFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.PlaybackStateListener
import java.io.File
import java.time.Duration

/**
 * ShadowCameraView replaces the camera device, and the cameraview package is instrumented so that
 * its classes use the shadow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowCameraView::class],
    instrumentedPackages = ["com.otaliastudios.cameraview"]
)
class PreviewShareTest {
    @After
    fun stopDi() = stopKoin()

    /**
     * Set at the start of each test, directly or through openPreview; each helper below reads it.
     */
    private lateinit var activity: MainActivity

    /**
     * A getter, so it always resolves against the current test's application files directory.
     */
    private val savedDir get() = File(RuntimeEnvironment.getApplication().filesDir, "Meme Filter")

    @Test
    fun recording_savedFromThePreview_isListedAndShared() {
        activity = startAtHome().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        // TaggedRunnable kind 1 with the home fragment opens the challenge camera, as a video's
        // try-now does.
        TaggedRunnable(1, host.childFragmentManager.primaryNavigationFragment as HomeFragment, Video(filterId = "Squid_lightman", soundId = "s1")).run()
        idle(500)
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        Thread.sleep(1500) // the filter list loads off the main thread
        idle()
        // Sets the filter directly, in place of a choice from the list that loads in the
        // background.
        camera.viewModel.updateFilter(Filter(id = "Squid_lightman", type = "squid_game")) // as the filter list would
        idle(500)
        click(R.id.play_button)
        // idle moves the app's clock, so 3.5 s covers the countdown and the next 2 s record before
        // play_icon is tapped.
        idle(3500) // the countdown
        idle(2000)
        click(R.id.play_icon)
        idle(500)
        assertEquals(R.id.preview, activity.navController.currentDestination?.id)
        // The recording's path is read from the preview destination's own arguments.
        val recording = File(activity.navController.currentBackStackEntry!!.arguments!!.getString("videoPath")!!)

        click(R.id.preview_save)
        // settle steps the app's clock 50 ms at a time for up to 4 s of real time until the share
        // screen is current.
        settle(4000, 50) { activity.navController.currentDestination?.id == R.id.shareFragment }
        // single() also asserts that exactly one row was written.
        val row = rows().single()
        val saved = File(row.path)
        assertEquals(savedDir, saved.parentFile)
        // The saved file is a byte-for-byte copy of the recording, placed in savedDir.
        assertTrue(saved.readBytes().contentEquals(recording.readBytes()))

        // The stand-in recording is no playable video, so Media3 never gets ready here: the listener the player is
        // given says so instead, and the thumbnail and spinner make way for the player.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivPreview).visibility)
        val share = host.childFragmentManager.primaryNavigationFragment as ShareFragment
        // A listener is built on the share screen's controller and player and given STATE_READY by
        // hand.
        PlaybackStateListener(share.controller, saved.path, share.controller.getPlayer()).onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivPreview).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        click(R.id.btnShareOther)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The send intent's type is the generic video type and its stream is the saved file's
        // absolute path.
        assertEquals("video/*", send.type)
        assertEquals(saved.absolutePath, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    @Test
    fun aRecordingThatCannotBeRead_isNotSaved_andThePreviewStays() {
        // A path in the cache directory to a file that is never written, so the save cannot read
        // it.
        openPreview(File(RuntimeEnvironment.getApplication().cacheDir, "gone.mp4").absolutePath)
        click(R.id.preview_save)
        // Waits for a snackbar to appear, then checks its message.
        settle(4000, 50) { snackbarText() != null }
        assertEquals("The video could not be saved", snackbarText())
        assertEquals(R.id.preview, activity.navController.currentDestination?.id)
        // The loading overlay is hidden again after the failure, and no row exists.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_state).visibility)
        assertEquals(emptyList<Any>(), rows())
    }

    @Test
    fun discardAsksFirst_andLeavesWithoutSaving() {
        openPreview(recordingFile().absolutePath)
        // Back asks before discarding; the negative button keeps the preview.
        activity.onBackPressedDispatcher.onBackPressed()
        dialogButton(android.app.AlertDialog.BUTTON_NEGATIVE)
        assertEquals(R.id.preview, activity.navController.currentDestination?.id)
        // preview_back asks the same question; the positive button leaves for the camera
        // destination.
        click(R.id.preview_back)
        dialogButton(android.app.AlertDialog.BUTTON_POSITIVE)
        settle(4000, 50) { activity.navController.currentDestination?.id == R.id.filterFragment } // the camera again
        assertEquals(emptyList<Any>(), rows())
        // Nothing is stored: no row, and the saved directory was never even created.
        assertFalse(savedDir.exists())
    }

    @Test
    fun recommendations_areOtherFiltersShuffled_andOneOpensItsCamera() {
        // This recording's filter is left out of the recommendations.
        openPreview(recordingFile().absolutePath, filterId = "Squid_dalgonaman")
        val list = activity.findViewById<RecyclerView>(R.id.preview_recommend)
        settle(4000, 50) { list.childCount > 0 }
        val videos = GlobalContext.get().get<ConfigRepository>().getVideos()
        val others = videos.filter { it.filterId != "Squid_dalgonaman" }
        // The config lists four videos of other filters, and each run must publish exactly those
        // four.
        assertEquals(4, others.size)
        // Each run publishes every other filter's video once, in a shuffled order.
        val vm = (activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment.let { (it as com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment).viewModel }
        // Eight shuffles are run directly on the view model; each must hold the same set, and at
        // least two orders must differ.
        val orders = (1..8).map {
            runBlocking { RecommendShuffleCoroutine(vm).invoke(this) }
            vm.slideUpdateListener.value.map { it.filterId }
        }
        orders.forEach { assertEquals(others.map { it.filterId }.sorted(), it.sorted()) }
        assertTrue(orders.distinct().size > 1)

        // The first item's caption tells which video was chosen; clicking it must open the camera
        // with that video's filterId.
        val first = list.getChildAt(0)
        val chosen = first.findViewById<TextView>(R.id.recommend_caption).text.toString()
        first.performClick()
        settle(4000, 50) { activity.navController.currentDestination?.id == R.id.filterFragment }
        val video = videos.first { it.caption == chosen }
        assertEquals(video.filterId, activity.navController.currentBackStackEntry!!.arguments!!.getString("filterId"))
        // In place of the camera the recording was made with.
        assertEquals(R.id.homeFragment, activity.navController.previousBackStackEntry!!.destination.id)
    }

    /** Opens a camera, then the preview of a recording as the camera does when it stops (TaskDispatcher). */
    private fun openPreview(path: String, filterId: String = "Squid_lightman") {
        // Starts past the splash and opens a camera first, so the preview has a camera below it on
        // the back stack.
        activity = startAtHome().get()
        idle()
        activity.navController.navigate(R.id.filterFragment, bundleOf("filterId" to filterId, "soundId" to "s1"))
        idle(500)
        // Navigates to the preview with the path and filter, as the camera does when it stops.
        activity.navController.navigate(R.id.video_result_dest_id, bundleOf("videoPath" to path, "filterId" to filterId))
        idle(500)
    }

    private fun recordingFile() =
        File(RuntimeEnvironment.getApplication().cacheDir, "temp_video.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }

    private fun rows() = runBlocking { GlobalContext.get().get<AppComponents>().videoDao.getAll().first() }

    /**
     * With no argument it only runs the tasks already due; otherwise it moves the app's clock
     * forward by ms.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Idles after the click so that posted work and navigation take effect before the next check.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    private fun dialogButton(which: Int) {
        // Waits for a showing dialog, then presses the given button on it as an androidx
        // AlertDialog.
        settle(4000, 50) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        idle()
    }

    /**
     * Null while no Material snackbar is shown.
     */
    private fun snackbarText(): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
