/*
 * Tests the My videos screen and its database table. Each screen test starts the app past the
 * splash with startAtHome, puts recordings in place (a file plus a row through the Koin-held
 * AppComponents DAO), opens the list with openVideos and polls with settle while rows load off the
 * main thread. The tests then check the list order, playback, sharing, deleting after the dialog
 * is confirmed, the empty state and a cancelled delete. The last test checks the DAO alone, on an
 * in-memory Room database that the app never touches.
 */
package com.veltelix.pirates.team.app.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.lorvitro.AppComponents
import com.veltelix.pirates.team.app.android.data.local.db.AppDatabase
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyVideosTest {
    @After
    fun stopDi() = stopKoin() // MainApplication starts Koin once per process; Robolectric makes one per test

    /**
     * One day in milliseconds, so the two recordings below can be placed three days apart.
     */
    private val day = 86_400_000L

    @Test
    fun savedVideosAreListedNewestFirst_played_shared_andDeletedAfterConfirming() {
        val activity = startAtHome().get()
        // Rows go in after the activity is up but before the list opens, so the list's first load
        // sees both of them.
        val older = save(1_765_022_400_000L)
        val newer = save(1_765_022_400_000L + 3 * day)
        openVideos(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // settle runs the main looper and sleeps 20 ms of real time between checks until both rows
        // are laid out, and fails after 3 s.
        settle { list.childCount == 2 }
        val dates = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.video_date).text.toString() }
        // The newer recording is listed first, three days after the older one, so the list is
        // ordered by date descending and not by insertion.
        assertEquals(listOf("Dec 09, 2025", "Dec 06, 2025"), dates)

        list.getChildAt(0).performClick()
        settle { activity.findViewById<View>(R.id.player_view) != null }
        val player = activity.findViewById<PlayerView>(R.id.player_view).player!!
        // The player's media item URI is the file's plain absolute path, not a content URI.
        assertEquals(newer.absolutePath, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        activity.findViewById<View>(R.id.share_button).performClick()
        // Share starts a chooser; the actual ACTION_SEND intent sits inside it as EXTRA_INTENT,
        // with the file path as its stream.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(newer.absolutePath, send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString())

        // On the player screen, toolbar_action opens the delete confirmation; only its positive
        // button deletes.
        activity.findViewById<View>(R.id.toolbar_action).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The list is looked up again with ?. because it may be absent while the player screen is
        // still leaving; both the file and the row must be gone.
        settle { !newer.exists() && activity.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 }
        assertTrue(older.exists())
        // Only the older row is left, so a delete removes the database row as well as the file.
        assertEquals(listOf(older.absolutePath), rows().map { it.path })
    }

    @Test
    fun withNoVideos_theEmptyStateShows() {
        val activity = startAtHome().get()
        openVideos(activity)
        settle { activity.findViewById<View>(R.id.empty_container)?.visibility == View.VISIBLE }
        // With no rows the empty container shows and the list has no children.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view).childCount)
    }

    @Test
    fun cancellingTheDelete_keepsTheVideo() {
        val activity = startAtHome().get()
        val video = save(1_765_022_400_000L)
        openVideos(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.childCount == 1 }
        list.getChildAt(0).performClick()
        settle { activity.findViewById<View>(R.id.toolbar_action) != null }
        activity.findViewById<View>(R.id.toolbar_action).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        // Real time for the dialog's dismissal to finish before the looper is idled.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(video.exists())
        assertEquals(1, rows().size)
        // Cancelling leaves the player screen open.
        assertNotNull(activity.findViewById<View>(R.id.player_view))
    }

    @Test
    fun dao_insertsListsNewestFirst_andDeletes() {
        // allowMainThreadQueries is needed because runBlocking below runs the queries on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.challengeDao()
        runBlocking {
            // Dates 100, 300 and 200 go in out of order, so the expected order can only come from
            // the query.
            dao.insert(VideoLocal(0, "/a.mp4", 100))
            dao.insert(VideoLocal(0, "/c.mp4", 300))
            dao.insert(VideoLocal(0, "/b.mp4", 200))
            val all = dao.getAll().first()
            assertEquals(listOf("/c.mp4", "/b.mp4", "/a.mp4"), all.map { it.path })
            // all[1] is "/b.mp4", the middle row; deleting it must leave the other two in the same
            // order.
            dao.delete(all[1])
            assertEquals(listOf("/c.mp4", "/a.mp4"), dao.getAll().first().map { it.path })
        }
        db.close()
    }

    /** A recording in place as SaveFaceVideo leaves it: a file under "Meme Filter" and its row. */
    private fun save(date: Long): File {
        // Sixteen zero bytes are enough; only the file's existence and its date-based name matter
        // to the screen.
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "Meme Filter").apply { mkdirs() }
        val file = File(dir, "face_draw_$date.mp4").apply { writeBytes(ByteArray(16)) }
        runBlocking { GlobalContext.get().get<AppComponents>().videoDao.insert(VideoLocal(0, file.absolutePath, date)) }
        return file
    }

    /**
     * A snapshot: the first value emitted by the getAll flow.
     */
    private fun rows() = runBlocking { GlobalContext.get().get<AppComponents>().videoDao.getAll().first() }

    private fun openVideos(activity: MainActivity) {
        // Pending main-thread work runs first so the videos button is in place and can be clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.videos).performClick()
        // Row clicks are debounced for 500 ms after the last one (and after start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

}
