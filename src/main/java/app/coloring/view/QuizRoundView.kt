/*
 * Runs a knockout quiz in which the player picks one of two answer cards by tilting the head.
 * Camera frames give a roll angle, which is posted to the UI thread to tilt the cards and, past a
 * threshold, to record the chosen side. Bringing the head back within the threshold confirms the
 * pick, writes the answer into one node of a seven-node tree shown in the left or right list, and
 * moves to the next battle. When a round runs out, pairNextRound pairs the winners into new
 * battles until one remains, and that one's answer is shown as the result. bindData fills the
 * battles and trees, and start2 sets running and reveals the cards.
 */
package app.coloring.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.media.Image
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.lambda.CrashContext
import app.sound.ThumbnailAdapter
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.ranking.AnswerState
import com.veltelix.pirates.team.app.android.data.model.ranking.NodePosition
import com.veltelix.pirates.team.app.android.data.model.ranking.NodeRound
import com.veltelix.pirates.team.app.android.data.model.ranking.QuestionState
import com.veltelix.pirates.team.app.android.data.model.ranking.QuizBattle
import com.google.android.material.card.MaterialCardView
import com.otaliastudios.cameraview.frame.Frame
import dev.bandb.graphview.layouts.tree.BuchheimWalkerConfiguration
import dev.bandb.graphview.layouts.tree.BuchheimWalkerLayoutManager
import treeview.TreeEdgeDecoration
import encoding.loadGithubImagePlain
import app.util.setGone
import app.util.setVisible
import graph.Graph
import graph.GraphNode
import java.util.UUID
import kotlin.math.abs

class QuizRoundView(context: Context) : BaseBoardView(context) {
    private val binding = CrashContext.inflate(layoutInflater, this, true)
    /**
     * Set to SELECT once a side is picked and back to UNSELECT on confirm, so each tilt records at
     * most one answer.
     */
    private var questionState = QuestionState.UNSELECT
    private var nodeCounter = 1
    /**
     * Each read returns the next label and advances nodeCounter, so one default graph uses seven
     * labels. The counter is never reset, so the second graph built in bindData gets Default_8 to
     * Default_14.
     */
    private val index: String
        get() = "Default_" + nodeCounter++
    private var roundIndex = -1
    private val adapterLeft by lazy { ThumbnailAdapter() }
    private val adapterRight by lazy { ThumbnailAdapter() }
    /**
     * Replaced with copies whenever a pick is recorded and rebuilt by pairNextRound, so any
     * element held elsewhere must be looked up again by id.
     */
    private var battles: MutableList<QuizBattle> = arrayListOf()
    var currentQuiz: QuizBattle? = null
        private set

    /**
     * Compared with the absolute roll angle: beyond it a side is picked, and within it a pending
     * pick is confirmed.
     */
    private val swipeThreshold = 20

    init {
        clipChildren = false
    }


    /**
     * Builds the placeholder tree: a is the root with children b and c, b has d and e, and c has f
     * and h. The edge order here is the shape that updateCardsForSwipe rebuilds by list position.
     */
    private fun getDefaultGraph(): Graph {
        val g = Graph()

        val a = GraphNode(UUID.randomUUID().hashCode(), index)
        val b = GraphNode(UUID.randomUUID().hashCode(), index)
        val c = GraphNode(UUID.randomUUID().hashCode(), index)
        val d = GraphNode(UUID.randomUUID().hashCode(), index)
        val e = GraphNode(UUID.randomUUID().hashCode(), index)
        val f = GraphNode(UUID.randomUUID().hashCode(), index)
        val h = GraphNode(UUID.randomUUID().hashCode(), index)

        g.addEdge(a, b)
        g.addEdge(a, c)
        g.addEdge(b, d)
        g.addEdge(b, e)
        g.addEdge(c, f)
        g.addEdge(c, h)

        return g
    }

    /**
     * A null battle leaves currentQuiz and both images unchanged.
     */
    private fun setBattleData(b: QuizBattle?) {
        b ?: return
        currentQuiz = b
        binding.apply {
            imgAnswerLeft.loadGithubImagePlain(b.answerLeft)
            imgAnswerRight.loadGithubImagePlain(b.answerRight)
        }
    }

    /**
     * States other than CORRECT and NONE leave the stroke as it was.
     */
    fun updateCardStroke(card: MaterialCardView, state: AnswerState) {
        when (state) {
            AnswerState.CORRECT -> {
                card.strokeColor = ContextCompat.getColor(context, R.color.green_light)
            }
            AnswerState.NONE -> {
                card.strokeColor = Color.WHITE
            }
            else -> {
            }
        }
    }

    override fun processFrame(frame: Frame) {
        try {
            if (!running) return
            val image: Image = frame.getData()
            // Head angle reported by the face detector drives the card swipe
            val angle = faceDetector.getRollAngle(image, frame.rotationToUser)
            // post queues the card update on the UI thread, where view properties are changed.
            post { updateCardsForSwipe(angle) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        val b = list.mapNotNull { it as? QuizBattle }
        val l = b.map { it.answerLeft }
        val r = b.map { it.answerRight }
        // Right answers are listed before left ones, and both sets are preloaded before the first
        // battle is shown.
        val result = r + l


        preloadImages(result)
        // Items that are not QuizBattle are ignored; if there are none, currentQuiz becomes null
        // and no answer images are set.
        battles = b.toMutableList()
        currentQuiz = b.firstOrNull()
        setBattleData(currentQuiz)

        binding.apply {
            battleLayout.rvLeft.setupRecyclerGraph(
                adapterLeft,
                4
            )
            battleLayout.rvRight.setupRecyclerGraph(
                adapterRight,
                3
            )
        }
    }

    override fun start2() {
        running = true
        binding.apply {
            cvResult.setGone()
            cvLeft.setVisible()
            cvRight.setVisible()
            tvQuestion.setVisible()
        }
    }

    /**
     * Lays the tree out with a spacing of 50 between siblings, levels and subtrees, and draws
     * edges as white 5-pixel strokes with rounded corners. The fresh default graph is assigned
     * before the adapter is attached.
     */
    fun RecyclerView.setupRecyclerGraph(
        thumbnailAdapter: ThumbnailAdapter,
        rotate: Int
    ) {
        val config = BuchheimWalkerConfiguration.Builder()
            .setSiblingSeparation(50)
            .setLevelSeparation(50)
            .setSubtreeSeparation(50)
            .setOrientation(rotate)
            .build()
        this.layoutManager = BuchheimWalkerLayoutManager(this@QuizRoundView.context, config)

        val mTreeEdgeProperty = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 5f
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            pathEffect = CornerPathEffect(10f)
        }
        this.addItemDecoration(TreeEdgeDecoration(mTreeEdgeProperty))
        thumbnailAdapter.thumbnails = getDefaultGraph()

        this.adapter = thumbnailAdapter
    }

    /**
     * Advances within the current round, or collapses the round once its last battle is done. If
     * currentQuiz is not found, indexOf gives -1, which selects the first battle of a list that
     * was just paired.
     */
    fun pairNextRound() {
        val a = battles.indexOf(currentQuiz)
        if (a < battles.lastIndex) {
            currentQuiz = battles[a + 1]
            setBattleData(currentQuiz)
            return
        }

        // With one battle left and answered, its correct answer is the final result, and clearing
        // running stops processFrame from feeding further swipes.
        if (battles.size == 1) {
            val b = battles.firstOrNull() ?: return
            binding.apply {
                battleLayout.imgAnswerResult.loadGithubImagePlain(b.correctAnswer)
                imgAnswerResult.loadGithubImagePlain(b.correctAnswer)
                cvResult.setVisible()
                cvLeft.setGone()
                cvRight.setGone()
                tvQuestion.setGone()
            }
            running = false
            return
        }

        else {
            // Adjacent battles are paired by their chosen answers; an unpaired last one is dropped
            val l = arrayListOf<QuizBattle>()

            // Example: four battles become two, built from the picks of battles 0 and 1 and of
            // battles 2 and 3; three battles become one, and the third pick is lost.
            for (i in 0..battles.size - 1 step 2) {
                if (i + 1 < battles.size) {
                    val a = battles[i]
                    val b = battles[i + 1]
                    l.add(
                        QuizBattle(
                            id = UUID.randomUUID().toString(),
                            answerLeft = a.correctAnswer,
                            answerRight = b.correctAnswer
                        )
                    )
                }
            }

            battles.clear()
            battles.addAll(l)
            // The recursion works on the new list: the old currentQuiz is not in it, so indexOf
            // gives -1 and the first new battle is shown.
            pairNextRound()
        }
    }

    companion object {
        /**
         * Drives both the card animation and the pick state from one roll angle; a null angle only
         * resets the answer images.
         */
        fun QuizRoundView.updateCardsForSwipe(offset: Float?) {
            if (offset == null) {
                binding.apply {
                    imgAnswerLeft.rotation = 0f
                    imgAnswerLeft.translationX = 0f
                    imgAnswerRight.rotation = 0f
                    imgAnswerRight.translationX = 0f
                }
                return
            }

            val secondaryCardWidth: Float

            // A positive angle tilts the left card and clears the right one. For example, offset
            // 24 gives rotation -20, and at density 2 it gives 48 px and translationX -40.
            if (offset > 0) {
                secondaryCardWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    offset,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat()

                binding.cvLeft.apply {
                    rotation = -(offset) / 1.2f
                    translationX = -secondaryCardWidth / 1.2f
                }

                binding.cvRight.apply {
                    rotation = 0f
                    translationX = 0f
                }
            } else {
                // A negative offset gives negative pixels, so the same formula rotates and shifts
                // the right card the opposite way.
                secondaryCardWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    offset,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat()

                binding.cvRight.apply {
                    rotation = -(offset) / 1.2f
                    translationX = -secondaryCardWidth / 1.2f
                }

                binding.cvLeft.apply {
                    rotation = 0f
                    translationX = 0f
                }
            }

            // The cards move even when not running; picks are recorded only while running and
            // while a battle is shown.
            if (!running) return
            val curentBattle = currentQuiz ?: return
            if (abs(offset) > swipeThreshold) {
                // Only the first frame past the threshold counts; later frames are ignored until
                // the pick is confirmed.
                if (questionState != QuestionState.UNSELECT) return
                questionState = QuestionState.SELECT
                val newAnswer = if (offset > swipeThreshold) {
                    binding.apply {
                        updateCardStroke(cvLeft, AnswerState.CORRECT)
                        updateCardStroke(cvRight, AnswerState.NONE)
                    }
                    curentBattle.answerLeft
                } else {
                    binding.apply {
                        updateCardStroke(cvRight, AnswerState.CORRECT)
                        updateCardStroke(cvLeft, AnswerState.NONE)
                    }
                    curentBattle.answerRight
                }
                // The pick is stored as correctAnswer on the battle with the matching id, inside a
                // new list of copies.
                battles = battles.map {
                    it.copy(correctAnswer = if (it.id == curentBattle.id) newAnswer else it.correctAnswer)
                }.toMutableList()
                return
            }

            // Reached only when the angle is back within the threshold; with no pending pick,
            // nothing happens.
            if (questionState != QuestionState.SELECT) return
            questionState = QuestionState.UNSELECT
            binding.apply {
                updateCardStroke(cvRight, AnswerState.NONE)
                updateCardStroke(cvLeft, AnswerState.NONE)
            }

            // Re-read by id because battles now holds copies, and pairNextRound's indexOf needs
            // the element as stored. If it is missing, an empty answer is written.
            currentQuiz = battles.firstOrNull { it.id == curentBattle.id }
            val newAnswer = currentQuiz?.correctAnswer ?: ""

            roundIndex++
            val node = NodeRound.NODE_ROUND_DEFAULT.getOrNull(roundIndex)
            if (node != null) {
                val updatedNodes = if (node.position == NodePosition.LEFT) {
                    adapterLeft
                } else {
                    adapterRight
                }

                val graph = updatedNodes.thumbnails
                if (graph != null) {
                    val updatedNode = graph.nodeAt(node.index)
                    // Ids are kept, and only the node at node.index gets the answer. The edges are
                    // rebuilt by list position, which relies on nodes keeping the a, b, c, d, e,
                    // f, h order and holding at least seven entries.
                    val nodes = graph.nodes.map {
                        GraphNode(it.id, if (it == updatedNode) newAnswer else it.data)
                    }
                    val updatedGraph = Graph().apply {
                        addEdge(nodes[0], nodes[1])
                        addEdge(nodes[0], nodes[2])
                        addEdge(nodes[1], nodes[3])
                        addEdge(nodes[1], nodes[4])
                        addEdge(nodes[2], nodes[5])
                        addEdge(nodes[2], nodes[6])
                    }

                    updatedNodes.thumbnails = updatedGraph
                    updatedNodes.notifyDataSetChanged()
                }
            }
            // Every confirmed pick advances the quiz, whether or not a tree was updated.
            pairNextRound()

        }
    }
}
