/*
 * Drives each challenge board through a round and checks the result it shows. One test reaches a
 * puzzle the way a user does: from the home screen through the camera screen and the record
 * button. The rest build a board with board(), attach it to the activity's content view, bind a
 * hand-written config, call start and feed taps, drags or touch events. Time on the main looper
 * moves only when idle advances it, so each step that waits for a countdown, animation or posted
 * result is followed by an idle of matching length.
 */
package com.veltelix.pirates.team.app.android

import ads.engine.events.TaggedRunnable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.coloring.view.BaseBoardView
import app.coloring.view.BattleView
import app.coloring.view.ColoringBoardView
import app.coloring.view.DalgonaView
import app.coloring.view.HairMatchView
import app.coloring.view.NodeGraphView
import app.coloring.view.PuzzleView
import app.coloring.view.PuzzleView2
import challenge.SquidColoringView
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.BattleOperator
import com.veltelix.pirates.team.app.android.data.model.CalculateBattleChallenge
import com.veltelix.pirates.team.app.android.data.model.Calculation
import com.veltelix.pirates.team.app.android.data.model.CalculationPair
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.battle.Edge
import com.veltelix.pirates.team.app.android.data.model.battle.Node
import com.veltelix.pirates.team.app.android.data.model.battle.NodeWithEdge
import com.veltelix.pirates.team.app.android.data.model.battle.PuzzleConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.FillChallenge
import com.veltelix.pirates.team.app.android.data.model.coloring.PaintBucket
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatch
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatchConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.PuzzleChild
import com.veltelix.pirates.team.app.android.data.model.coloring.PuzzleNormal
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import com.veltelix.pirates.team.app.android.ui.widget.NodeDrawingView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * A fixed 360x640 dp xhdpi screen gives the boards stable sizes for the touch coordinates below.
 * The camera view is shadowed, and its package is instrumented so the shadow applies.
 */
@RunWith(RobolectricTestRunner::class)
// Native graphics, so the dalgona scratch really clears pixels of its layer.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowCameraView::class],
    instrumentedPackages = ["com.otaliastudios.cameraview"]
)
class ChallengeBoardsTest {
    /**
     * Stops Koin after each test so the next test's application can start it again.
     */
    @After
    fun stopDi() = stopKoin()

    /**
     * Shared by the navigation test and board(); board() starts the activity only on its first
     * call in a test, so later boards in one test reuse it.
     */
    private lateinit var activity: MainActivity

    /**
     * Advances the main looper's clock by ms and runs every task that falls due. With the default
     * 0 it runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Idling after the click lets whatever the click posted run before the next step.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun puzzleChallenge_fromTheStart_tapsRowsThenColumns_isCorrect() {
        activity = startAtHome().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Running the runnable with a Video whose filterId is Battle_puzzle leads to the camera
        // screen, which the next lines find as the primary navigation fragment.
        TaggedRunnable(1, home, Video(filterId = "Battle_puzzle", soundId = "s1")).run()
        idle(500)
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraFragment
        var tries = 0
        // Waits at most 100 rounds of 50 ms of real and looper time, about 5 s, for the camera
        // fragment to build the PuzzleView2 board. The counter only advances while the board is
        // missing.
        while (camera.cameraView !is PuzzleView2 && tries++ < 100) { Thread.sleep(50); idle(50) } // the filter list loads off the main thread
        assertTrue(camera.cameraView is PuzzleView2)
        Thread.sleep(1500); idle(1000) // the trigger images fail offline and get the placeholder

        click(R.id.play_button)
        idle(3500) // countdown, then recording starts the board
        // The same five triggers are tapped in the opposite order in
        // puzzle_columnsBeforeRows_isWrong, where the result is Wrong!, so the order of taps
        // decides the result.
        for (trigger in listOf(R.id.iv1, R.id.iv5, R.id.iv9, R.id.iv15, R.id.iv16)) {
            click(trigger)
            idle(1000)
        }
        assertEquals("Correct!", text(R.id.tvResult))
    }

    /** A board on its own over the activity, bound to its config. */
    private fun <T : BaseBoardView> board(make: (MainActivity) -> T, vararg config: BaseDataConfig): T {
        // lateinit gives no null check, so isInitialized decides whether this is the first board
        // of the test.
        if (!::activity.isInitialized) activity = startAtHome().get()
        val view = make(activity)
        // Adding the board to the content view attaches it to a window so it gets measured, laid
        // out and can take clicks.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        // bindData is awaited with runBlocking, so the config is applied before idle lays the
        // board out.
        runBlocking { view.bindData(config.toList()) }
        idle()
        return view
    }

    @Test
    fun puzzle_columnsBeforeRows_isWrong() {
        val puzzle = board(::PuzzleView2,
            PuzzleConfig("o1", "o2", "o3", "s1", "s2", "t", listOf(true, false, false, true, false, false, true, false, false)))
        // As in the navigation test, gives the trigger images time to fail offline and show their
        // placeholder before play starts.
        Thread.sleep(1500); idle(1000)
        // Starts the board directly instead of through the record button and countdown.
        puzzle.start()
        for (trigger in listOf(puzzle.binding.iv15, puzzle.binding.iv16, puzzle.binding.iv1, puzzle.binding.iv5, puzzle.binding.iv9)) {
            trigger.performClick()
            idle(1000)
        }
        assertEquals("Wrong!", puzzle.binding.tvResult.text.toString())
    }

    @Test
    fun normalPuzzle_columnsThenRow_wins_rowFirst_loses() {
        // Builds a fresh board on every call, so the winning and losing runs share no state. Only
        // the order of the strip taps differs between them.
        fun play(vararg strips: (PuzzleView) -> View): String {
            val puzzle = board(::PuzzleView, PuzzleNormal("t", PuzzleChild("c1", "c1.png"), PuzzleChild("c2", "c2.png"),
                PuzzleChild("r1", "r1.png"), listOf("c2", "r1", "r1", "r1", "c1", "c1")))
            Thread.sleep(1500); idle(1000)
            puzzle.start()
            strips.forEach { it(puzzle).performClick(); idle(1000) }
            return puzzle.views.tvResult.text.toString()
        }
        assertEquals("You win!", play({ it.views.column1 }, { it.views.column2 }, { it.views.row1 }))
        assertEquals("You lose!", play({ it.views.row1 }, { it.views.column1 }, { it.views.column2 }))
    }

    /**
     * Both boards below use this config. One side takes the first Calculation of each pair and the
     * other side takes the second, as the expected scores show.
     */
    private val battle = CalculateBattleChallenge(
        startScore = 10, enemyScore = 30, calculations = listOf(
            CalculationPair(Calculation(10.0, BattleOperator.PLUS), Calculation(5.0, BattleOperator.MINUS)),
            CalculationPair(Calculation(2.0, BattleOperator.MULTIPLY), Calculation(2.0, BattleOperator.DIVIDE)),
        )
    )

    @Test
    fun battle_leftSideScoresAboveTheEnemy_wins_rightSideLoses() {
        val left = board({ BattleView(it) }, battle)
        left.start() // left: (10 + 10) x 2 = 40 > 30
        // Ten seconds of looper time let both rounds finish and the result text appear.
        idle(10_000)
        assertEquals(40, left.score)
        assertEquals("You won!", left.binding.resultText.text.toString())

        val right = board({ BattleView(it) }, battle)
        // Choosing the right side happens before start, so the round runs with the second
        // Calculation of each pair.
        right.binding.rightButton.performClick()
        right.start() // right: (10 - 5) / 2 = 2 < 30
        idle(10_000)
        assertEquals(2, right.score)
        assertEquals("You lost!", right.binding.resultText.text.toString())
    }

    @Test
    fun dalgona_answersAtTheEndOfTheCountdown_yesUntouched_noWhenPartlyScratched() {
        // With no scratching, the answer stays hidden at 9 s and reads Yes by 11 s, so the
        // countdown ends between those two times.
        val untouched = board(::DalgonaView)
        untouched.start()
        idle(9_000)
        assertEquals(View.GONE, untouched.findViewById<View>(R.id.tv_question).visibility) // still counting
        idle(2_000)
        assertEquals("Yes", untouched.findViewById<TextView>(R.id.tv_question).text.toString())

        val scratched = board(::DalgonaView)
        scratched.start()
        // 600 ms in, the countdown is still running, so the scratch counts.
        idle(600)
        val card = scratched.findViewById<View>(R.id.scratch_card)
        val y = card.height / 2f
        // obtain takes down time, event time, action, x, y and meta state. All events share one y
        // across the middle of the card.
        fun touch(action: Int, x: Float) = card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, card.width * 0.1f)
        // Ten moves step x by 8% of the width each, from 18% up to 90% (0.1 + 0.08 × 10), so the
        // stroke crosses most of the card's width.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, card.width * (0.1f + 0.08f * i))
        touch(MotionEvent.ACTION_UP, card.width * 0.9f)
        // 600 + 10,500 ms takes the board past the same end of countdown the untouched board
        // reached.
        idle(10_500)
        assertEquals("No", scratched.findViewById<TextView>(R.id.tv_question).text.toString())
    }

    /** Carries the piece with a finger (screen coordinates) until its corner is on the head part's. */
    private fun drag(piece: View, head: View) {
        // The offset from the piece's corner to the head part's corner, in the parent's
        // coordinates, with translation included since x and y are used.
        val dx = head.x - piece.x
        val dy = head.y - piece.y
        // Events start at (100, 100) and move by fraction f of the offset. The up event therefore
        // lands exactly dx, dy away from the down point.
        fun touch(action: Int, f: Float) = piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100 + dx * f, 100 + dy * f, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Ten moves at tenths of the offset, 0.1 to 1.0, carry the finger along a straight line
        // instead of jumping.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i / 10f)
        touch(MotionEvent.ACTION_UP, 1f)
        idle()
    }

    @Test
    fun hairMatch_piecesOnTheirDefaultHeads_match_swappedPiecesDont() {
        fun part(id: String) = HairMatchConfig(id, "$id.png")
        // Three hair parts and three pieces, with answer strings pairing each hair id with the
        // piece id of the same number.
        val config = HairMatch(part("h1"), part("h2"), part("h3"), part("p1"), part("p2"), part("p3"), listOf("h1,p1", "h2,p2", "h3,p3"))
        val right = board(::HairMatchView, config)
        right.start()
        // Each piece is dragged onto the head part the test name calls its default; the three
        // drags together give the match.
        right.binding.run { drag(hairOne, fragment); drag(hairTwo, items); drag(hairThree, item) }
        assertEquals("Perfect match!", right.binding.container.text.toString())

        val wrong = board(::HairMatchView, config)
        wrong.start()
        // Only the first two pieces are swapped compared with the winning run, and that already
        // turns the result to Wrong hair!.
        wrong.binding.run { drag(hairOne, items); drag(hairTwo, fragment); drag(hairThree, item) }
        assertEquals("Wrong hair!", wrong.binding.container.text.toString())
    }

    @Test
    fun coloring_bucketsTappedInTheAnswerOrder_areCorrect_anotherOrderIsWrong() {
        // Two buckets with indexes 0 and 1, and a single answer string naming them in that order.
        val challenge = FillChallenge(buckets = listOf(PaintBucket(0, "#FF0000", "red.png", "bottom_center"),
            PaintBucket(1, "#FFFFFF", "white.png", "left_top")), answers = listOf("0,1"))
        fun play(vararg brushes: (ColoringBoardView) -> View): String {
            val board = board(::ColoringBoardView, challenge)
            board.start()
            // 600 ms after each tap gives the board time to apply the colour before the next tap.
            brushes.forEach { it(board).performClick(); idle(600) }
            return board.binding.styledText.text.toString()
        }
        assertEquals("Correct!", play({ it.binding.brushOne }, { it.binding.brushEight }))
        // The same two brushes as the winning run, tapped in reverse order.
        assertEquals("Wrong!", play({ it.binding.brushEight }, { it.binding.brushOne }))
    }

    @Test
    fun squidMath_thePathToTheBestValue_wins_anotherPathLoses() {
        // Node positions are fractions of the drawing view, turned into pixels in play by
        // multiplying by its width and height.
        fun node(id: Int, x: Float, y: Float, unit: Double, op: BattleOperator) = Node(id, x, y, Calculation(unit, op))
        // Node 0 sits at the bottom and node 3 at the top. The edges give exactly two routes from
        // 0 to 3, through node 1 or through node 2.
        val graph = NodeWithEdge(
            listOf(node(0, 0.5f, 0.9f, 1.0, BattleOperator.PLUS), node(1, 0.25f, 0.5f, 2.0, BattleOperator.MULTIPLY),
                node(2, 0.75f, 0.5f, 3.0, BattleOperator.MINUS), node(3, 0.5f, 0.1f, 5.0, BattleOperator.PLUS)),
            listOf(Edge(0, 1), Edge(0, 2), Edge(1, 3), Edge(2, 3))
        )
        fun play(vararg path: Node): NodeDrawingView {
            val board = board(::NodeGraphView, graph)
            board.start()
            val view = board.findViewById<NodeDrawingView>(R.id.node_view)
            // The path lists only the nodes after node 0. The worked values in the comments below
            // start from node 0's +1.
            for (n in path) {
                val x = n.x * view.width
                val y = n.y * view.height
                // A down and an up at the same point count as one tap on the node at that
                // position.
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
                idle(600)
            }
            return view
        }
        val won = play(graph.nodes[1], graph.nodes[3]) // (0 + 1) x 2 + 5 = 7, the best any path reaches
        assertEquals(7.0, won.value, 0.0)
        assertEquals(true, won.result)
        val lost = play(graph.nodes[2], graph.nodes[3]) // (0 + 1) - 3 + 5 = 3
        assertEquals(3.0, lost.value, 0.0)
        assertEquals(false, lost.result)
    }

    @Test
    fun squidColouring_bucketsInTheAnswersOrder_yes_otherOrder_no() {
        val card = FillChallenge(foreground = "f.png", answers = listOf("0,1"),
            buckets = listOf(PaintBucket(0, "#FF0000", "r.png", "top_left"), PaintBucket(1, "#00AA00", "g.png", "top_right")))
        fun play(vararg order: Int): String {
            val squid = board(::SquidColoringView, card)
            squid.start()
            val buckets = squid.findViewById<ViewGroup>(R.id.squid_buckets)
            // Bucket views are clicked in the given child order with no idle in between, so the
            // result must be set synchronously by the clicks.
            order.forEach { buckets.getChildAt(it).performClick() }
            // single() fails the test unless the board holds exactly one TextView among its direct
            // children, the one carrying the answer.
            return (0 until squid.childCount).map { squid.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
        }
        assertEquals("Yes", play(0, 1))
        assertEquals("No", play(1, 0))
    }
}
