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
        ObjectDetector.faceInView = null
        stopKoin()
    }

    private lateinit var activity: MainActivity
    private lateinit var camera: CameraFragment

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the challenge's camera as "try now" does and records: the board starts its game with the recording. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseBoardView> recordWith(filterId: String): T {
        activity = startAtHome().get()
        idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        TaggedRunnable(1, home, Video(filterId = filterId, soundId = "s1")).run()
        repeat(3) { Thread.sleep(500); idle(300) } // the filters load off the main thread
        camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        activity.findViewById<View>(R.id.play_button).performClick()
        idle(3500) // the 3 s countdown, then recording
        return camera.cameraView as T
    }

    /** The head in front of the camera rolled that many degrees (null: no face), for one camera frame. */
    private fun face(roll: Float?) {
        ObjectDetector.faceInView = roll?.let { headInView(it, 120f, 120f) }
        cameraFrame(camera.binding!!.camera)
        idle()
    }

    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun worldCup_headTiltsFillTheBracketRoundByRound_upToTheFinal() {
        val board = recordWith<QuizRoundView>("Ranking_worldcup")
        // 8 battles, then 4, 2 and the final: 15 picks. The first round goes right, the rest left.
        repeat(15) { pick ->
            face(if (pick < 8) -30f else 30f) // past 20 degrees: selects
            face(0f) // back to centre: commits
        }
        val leftTree = (activity.findViewById<RecyclerView>(R.id.rv_left).adapter as ThumbnailAdapter).thumbnails!!
        assertEquals("worldcup/item_2.png", leftTree.nodes[3].data) // first round winner, battle 1
        assertEquals("worldcup/item_8.png", leftTree.nodes[6].data) // battle 4
        assertEquals("worldcup/item_2.png", leftTree.nodes[0].data) // round 3 winner on the left root
        assertEquals("worldcup/item_2.png", board.currentQuiz!!.correctAnswer) // the final
        assertTrue(shown(R.id.cv_result))
        assertFalse(shown(R.id.cv_left) || shown(R.id.cv_right))
        assertFalse(board.running)
    }

    @Test
    fun aTiltUnder20DegreesPicksNothing() {
        val board = recordWith<QuizRoundView>("Ranking_worldcup")
        face(19f); face(0f)
        face(-20f); face(0f)
        face(null)
        assertEquals("b1", board.currentQuiz!!.id)
        face(21f); face(0f)
        assertEquals("b2", board.currentQuiz!!.id)
    }

    @Test
    fun thisOrThat_underTheThresholdNothing_thenEachPickBringsTheNext_untilTheSurvivor() {
        val board = recordWith<GuessCardView>("Ranking_thisorthat")
        face(15f)
        idle(1000)
        assertTrue(shown(R.id.card_left) && shown(R.id.card_right))
        assertEquals(2, board.spanCount)
        // 4 images: two shown, then each pick loads one more into the side not picked.
        face(30f); idle(1000)
        assertEquals(3, board.spanCount)
        face(-30f); idle(1000)
        assertEquals(4, board.spanCount)
        assertFalse(shown(R.id.card_result))
        face(30f); idle(1000)
        assertTrue(shown(R.id.card_result))
        assertFalse(shown(R.id.tv_guess_question))
    }

    @Test
    fun ranking_eachTapPlacesTheShuffledItem_onceEach_untilAllArePlaced() {
        val board = recordWith<RankingView>("Ranking_lovehate")
        val list = activity.findViewById<RecyclerView>(R.id.extra)
        fun tap(slot: Int) {
            list.getChildAt(slot).findViewById<View>(R.id.iv_rank_image).performClick()
            idle(3200) // the next shuffle lands after 3 s
        }
        idle(3200)
        tap(0)
        tap(0) // already ranked: ignored
        assertEquals(1, (list.adapter as QuizAdapter).currentList.count { it.enabledRank })
        tap(1); tap(2)
        assertTrue(board.running)
        tap(3)
        val slots = (list.adapter as QuizAdapter).currentList
        assertTrue(slots.all { it.enabledRank })
        assertEquals((1..4).map { "lovehate/item_$it.png" }.toSet(), slots.map { it.imageUrl }.toSet())
        assertFalse(board.running)
        assertFalse(shown(R.id.store))
    }
}
