package com.veltelix.pirates.team.app.android.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.battle.nodes.NodeMoveListener
import app.battle.nodes.PositionUpdateListener
import app.battle.nodes.PreloadAllImages
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BattleOperator
import com.veltelix.pirates.team.app.android.data.model.Calculation
import com.veltelix.pirates.team.app.android.data.model.battle.Edge
import com.veltelix.pirates.team.app.android.data.model.battle.Node
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The squid-math graph. Node positions are fractions of the view (x * cellWidth, y * cellHeight).
 * The player starts on the first node, with its calculation applied to 0; each tap on a node that
 * an edge leads to from the current node moves there and applies that node's calculation. The
 * path ends on a node marked show_win or one no edge leaves: it is won when the value equals the
 * best any path from the start can reach at an end, lost otherwise.
 */
class NodeDrawingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * The first node is the start of every path.
     */
    var nodes: List<Node> = emptyList()
        private set
    private var edges: List<Edge> = emptyList()

    var currentNode: Node? = null
    var currentBitmap: Bitmap? = null
    var calculationText = ""
    var currentX = 0f
    var currentY = 0f
    var isMoving = false
    val visitedNodes = mutableListOf<Node>()
    private val links = mutableListOf<Pair<Node, Node>>()

    /** The value of the path so far. */
    var value = 0.0
        private set

    /** null while playing, then true (won) or false (lost). */
    var result: Boolean? = null
        private set

    /**
     * The cell is the whole view, so node x and y are fractions: x = 0.5 in a 1080 px wide view is
     * drawn at 540 px.
     */
    val cellWidth: Float get() = width.toFloat()
    val cellHeight: Float get() = height.toFloat()

    private var enableTap = false
    private var onWin: (() -> Unit)? = null
    private var onLose: (() -> Unit)? = null
    /**
     * Replaced on attach once cancelled, since a cancelled scope cannot launch again.
     */
    private var scope = MainScope()

    private val density = resources.displayMetrics.density
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 3 * density }
    private val linkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.YELLOW; strokeWidth = 6 * density }
    private val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val playerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 64, 129) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; textSize = 16 * density; textAlign = Paint.Align.CENTER
    }
    /**
     * Drawn node radius of 24 dp; a tap within twice this distance of a node's centre hits it.
     */
    private val radius get() = 24 * density

    fun setOnWinListener(listener: () -> Unit) { onWin = listener }

    fun setOnLoseListener(listener: () -> Unit) { onLose = listener }

    fun setEnableTap(enable: Boolean) { enableTap = enable }

    /** Starts a new path on the first node and loads the nodes' images. */
    fun setGraph(nodes: List<Node>, edges: List<Edge>) {
        this.nodes = nodes
        this.edges = edges
        links.clear()
        visitedNodes.clear()
        result = null
        isMoving = false
        val start = nodes.firstOrNull()
        currentNode = start
        // The start node's calculation is applied once, to 0, e.g. a start of + 3 gives 3. With no
        // nodes the value stays 0.
        value = start?.let { apply(0.0, it.calculation) } ?: 0.0
        calculationText = start?.calculation?.calculationStr ?: ""
        currentBitmap = start?.bitmap
        start?.let {
            visitedNodes.add(it)
            // Before layout, width and height are 0; onSizeChanged places the player again once
            // the size is known.
            currentX = it.x * cellWidth
            currentY = it.y * cellHeight
        }
        // Runs in the view's scope, so it is cancelled on detach.
        scope.launch { PreloadAllImages(this@NodeDrawingView).run(this) }
        invalidate()
    }

    /**
     * Follows the order of edges. An edge whose end id matches no node is dropped, and duplicate
     * edges give duplicate entries.
     */
    private fun next(node: Node): List<Node> =
        edges.filter { it.startNode == node.id }.mapNotNull { e -> nodes.firstOrNull { it.id == e.endNode } }

    /**
     * A node marked show_win ends the path even when edges leave it.
     */
    private fun isEnd(node: Node) = node.showWin || next(node).isEmpty()

    /** The best value any path from node can reach at an end, starting from value. */
    private fun best(node: Node, value: Double): Double =
        if (isEnd(node)) value else next(node).maxOf { best(it, apply(value, it.calculation)) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // While a move runs, the animator owns the position, so a resize does not snap the player.
        currentNode?.takeIf { !isMoving }?.let {
            currentX = it.x * w
            currentY = it.y * h
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While disabled, moving or finished, touches pass on to the views below.
        if (!enableTap || isMoving || result != null) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val from = currentNode ?: return true
            // Where hit areas overlap, the first next node in edge order wins.
            val target = next(from).firstOrNull {
                val dx = it.x * cellWidth - event.x
                val dy = it.y * cellHeight - event.y
                // 4 * radius² is (2 * radius)², so the hit circle is twice the drawn one.
                dx * dx + dy * dy <= 4 * radius * radius
            }
            if (target != null) moveTo(target)
        }
        // Consuming every event, DOWN included, is what makes the view receive the later UP.
        return true
    }

    private fun moveTo(node: Node) {
        // Set before the animation starts, so taps and resize repositioning are held off during
        // the 400 ms move.
        isMoving = true
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            // Start and end points are captured now; a resize during the move does not retarget
            // it.
            addUpdateListener(PositionUpdateListener(this@NodeDrawingView, currentX, node.x * cellWidth, currentY, node.y * cellHeight, 0))
            addListener(NodeMoveListener(this@NodeDrawingView, node, 0))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (e in edges) {
            val a = nodes.firstOrNull { it.id == e.startNode } ?: continue
            val b = nodes.firstOrNull { it.id == e.endNode } ?: continue
            canvas.drawLine(a.x * cellWidth, a.y * cellHeight, b.x * cellWidth, b.y * cellHeight, edgePaint)
        }
        for ((a, b) in links) {
            canvas.drawLine(a.x * cellWidth, a.y * cellHeight, b.x * cellWidth, b.y * cellHeight, linkPaint)
        }
        // A third of the text size down centres the text roughly on the node; with 48 px text that
        // is 16 px.
        val baseline = (textPaint.textSize / 3)
        for (n in nodes) {
            val cx = n.x * cellWidth
            val cy = n.y * cellHeight
            val bitmap = n.bitmap
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, RectF(cx - radius, cy - radius, cx + radius, cy + radius), null)
            } else {
                canvas.drawCircle(cx, cy, radius, nodePaint)
            }
            canvas.drawText(n.calculation.calculationStr, cx, cy + baseline, textPaint)
        }
        currentBitmap?.let {
            canvas.drawBitmap(it, null, RectF(currentX - radius / 2, currentY - radius / 2, currentX + radius / 2, currentY + radius / 2), null)
        } ?: canvas.drawCircle(currentX, currentY, radius / 2, playerPaint)
        canvas.drawText(calculationText, currentX, currentY - radius, textPaint)
        // The path's value, then the verdict, in the middle of the board.
        val middle = height / 2f
        canvas.drawText(format(value), width / 2f, middle, textPaint)
        result?.let {
            canvas.drawText(context.getString(if (it) R.string.you_won else R.string.you_lost), width / 2f, middle + textPaint.textSize * 1.5f, textPaint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled MainScope cannot be restarted, so a new one is made; the preload is not
        // launched again.
        if (!scope.coroutineContext[kotlinx.coroutines.Job]!!.isActive) scope = MainScope()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    companion object {
        /**
         * Division by zero leaves the value unchanged, e.g. 7 ÷ 0 stays 7.
         */
        fun apply(value: Double, calculation: Calculation): Double = when (calculation.operator) {
            BattleOperator.PLUS -> value + calculation.unit
            BattleOperator.MINUS -> value - calculation.unit
            BattleOperator.MULTIPLY -> value * calculation.unit
            BattleOperator.DIVIDE -> if (calculation.unit == 0.0) value else value / calculation.unit
        }

        /**
         * At most two decimals, with trailing zeros dropped: 4.0 gives 4 and 1/3 gives 0.33. The
         * separator follows the default locale.
         */
        private fun format(value: Double) = java.text.DecimalFormat("#.##").format(value)

        /**
         * The move from one node to the next: the link is drawn and the node's calculation applied;
         * on an end node the path's result is given to the win or lose listener.
         */
        fun linkNodes(view: NodeDrawingView, from: Node?, to: Node) {
            // from is null for the first step, and no link is drawn then.
            if (from != null) view.links.add(from to to)
            view.value = apply(view.value, to.calculation)
            if (view.isEnd(to)) {
                val start = view.nodes.first()
                // Exact comparison with the best reachable value; the same operations in the same
                // order give the same double. E.g. with ends 6 and 5 from a start of 2, only
                // reaching 6 wins.
                val won = view.value == view.best(start, apply(0.0, start.calculation))
                view.result = won
                // Taps end with the result; a non-null result also stops onTouchEvent.
                view.enableTap = false
                if (won) view.onWin?.invoke() else view.onLose?.invoke()
            }
        }
    }
}
