package com.veltelix.pirates.team.app.android

import ads.engine.events.TaggedRunnable
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.coloring.view.BaseBoardView
import app.coloring.view.GuessCardView
import app.coloring.view.QuizRoundView
import app.coloring.view.RankingView
import app.ranking.QuizAdapter
import app.sound.ThumbnailAdapter
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import detector.ObjectDetector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * ObjectDetector.faceInView is static, so it outlives a test: each test sets it through face, and
 * stopDi clears it.
 */
@RunWith(RobolectricTestRunner::class)
// The boards time their shuffles by System.currentTimeMillis: instrumented, they read the clock idleFor moves.
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowCameraView::class],
    instrumentedPackages = ["com.otaliastudios.cameraview", "app.coloring.view"]
)
class GuessRankingBoardsTest {
    @After
    fun stopDi() {
        // Cleared so a later test starts with no face in front of the camera instead of the last
        // roll used here.
        ObjectDetector.faceInView = null
        // MainApplication starts Koin, and Robolectric makes a new application for each test, so
        // the previous start has to be stopped.
        stopKoin()
    }

    private lateinit var activity: MainActivity
    private lateinit var camera: CameraFragment

    /**
     * With the default 0 the clock does not move: only tasks already due run. Delayed work needs
     * an explicit ms.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the challenge's camera as "try now" does and records: the board starts its game with the recording. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseBoardView> recordWith(filterId: String): T {
        activity = startAtHome().get()
        idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Kind 1 on home opens the challenge's camera, as a video's "try now" does.
        TaggedRunnable(1, home, Video(filterId = filterId, soundId = "s1")).run()
        repeat(3) { Thread.sleep(500); idle(300) } // the filters load off the main thread
        camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        // Waits up to 200 × 10 ms, about 2 s of real time. If the board never appears, the cast on
        // return fails.
        repeat(200) { if (camera.cameraView == null) { Thread.sleep(10); idle() } } // a slow load: wait for the board
        activity.findViewById<View>(R.id.play_button).performClick()
        idle(3500) // the 3 s countdown, then recording
        return camera.cameraView as T
    }

    /** The head in front of the camera rolled that many degrees (null: no face), for one camera frame. */
    private fun face(roll: Float?) {
        // 120, 120 is the centre of the 240x240 camera frame.
        ObjectDetector.faceInView = roll?.let { headInView(it, 120f, 120f) }
        cameraFrame(camera.binding!!.camera)
        idle()
    }

    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun worldCup_headTiltsFillTheBracketRoundByRound_upToTheFinal() {
        val board = recordWith<QuizRoundView>("Ranking_worldcup")
        // 4 battles (Cat|Dog, Sun|Moon, Ice|Tea, Rock|Leaf), then 2 and the final: 7 picks.
        repeat(7) { pick ->
            face(if (pick < 4) -30f else 30f) // past 20 degrees: selects (first round right, then left)
            face(0f) // back to centre: commits
        }
        fun tree(id: Int) = (activity.findViewById<RecyclerView>(id).adapter as ThumbnailAdapter).thumbnails!!.nodes.map { it.data }
        assertEquals(listOf("Dog", "Moon", "Tea", "Leaf"), tree(R.id.rv_left).subList(3, 7)) // first round winners
        assertEquals(listOf("Dog", "Tea", "Dog"), tree(R.id.rv_right).subList(3, 6)) // second round, then the final
        assertEquals("Dog", board.currentQuiz!!.correctAnswer)
        assertTrue(shown(R.id.cv_result))
        assertFalse(shown(R.id.cv_left) || shown(R.id.cv_right))
        assertFalse(board.running)
    }

    @Test
    fun aTiltUnder20DegreesPicksNothing() {
        val board = recordWith<QuizRoundView>("Ranking_worldcup")
        // 19 is under the threshold and exactly -20 is not past it, so neither selects; a missing
        // face (null) selects nothing either.
        face(19f); face(0f)
        face(-20f); face(0f)
        face(null)
        assertEquals("q1", board.currentQuiz!!.id)
        // 21 is past 20, and the return to 0 commits, so the round moves from q1 to q2.
        face(21f); face(0f)
        assertEquals("q2", board.currentQuiz!!.id)
    }

    @Test
    fun thisOrThat_underTheThresholdNothing_thenAPickShowsTheSurvivor() {
        recordWith<GuessCardView>("Ranking_thisorthat")
        face(15f)
        idle(1000)
        assertTrue(shown(R.id.card_left) && shown(R.id.card_right))
        assertFalse(shown(R.id.card_result))
        face(30f) // two images: the list is used up at once
        idle(1000)
        assertTrue(shown(R.id.card_result))
        assertFalse(shown(R.id.tv_guess_question))
    }

    @Test
    fun ranking_eachTapPlacesTheShuffledItem_onceEach_untilAllArePlaced() {
        val board = recordWith<RankingView>("Ranking_lovehate")
        val list = activity.findViewById<RecyclerView>(R.id.extra)
        val slots = { (list.adapter as QuizAdapter).currentList }
        fun tap(slot: Int, places: Boolean = true) {
            val before = slots()
            list.getChildAt(slot).findViewById<View>(R.id.iv_rank_image).performClick()
            // The adapter diffs the new list on a background thread, then the next shuffle starts: wait for the list.
            if (places) repeat(200) { if (slots() === before) { Thread.sleep(10); idle() } }
            idle(3200) // the next shuffle lands after 3 s
        }
        // The first shuffle lands 3 s after recording starts, so nothing can be tapped before it.
        idle(3200)
        tap(0)
        tap(0, places = false) // already ranked: ignored
        // Tapping the same slot twice still ranks only one item.
        assertEquals(1, slots().count { it.enabledRank })
        assertTrue(board.running)
        tap(1)
        assertTrue(slots().all { it.enabledRank })
        assertEquals(setOf("lovehate/1.png", "lovehate/2.png"), slots().map { it.imageUrl }.toSet())
        assertFalse(board.running)
        assertFalse(shown(R.id.store))
    }
}
