/*
 * The view keeps a cover bitmap that resetCover rebuilds at each size or drawable change, painted
 * from the drawable or plain gray, and onDraw paints it over the view. Touch events grow a
 * smoothed path that erasePaint clears from the cover through coverCanvas. Progress is measured
 * only when a finger lifts or the gesture is cancelled, and onScratchComplete fires at most once
 * per cover. setScratchDrawable called before layout changes nothing until onSizeChanged supplies
 * a real size.
 */
package app.battle.nodes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A card covered by a scratch drawable; touching it (while enabled) clears the cover along the
 * finger's path and reports the cleared share to the OnScratchListener.
 */
class ScratchCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var scratchDrawable: Drawable? = null
    private var listener: OnScratchListener? = null
    private var enableScratch = true
    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f
    private var completed = false
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // The stroke is 40 dp wide, so at density 2.0 each erased line is 80 pixels across.
        strokeWidth = 40f * resources.displayMetrics.density
    }
    private val bitmapPaint = Paint(Paint.DITHER_FLAG)

    fun setScratchDrawable(drawable: Drawable) {
        scratchDrawable = drawable
        // Before layout, width and height are 0, so this returns early and onSizeChanged paints
        // the cover later.
        resetCover(width, height)
        invalidate()
    }

    fun setOnScratchListener(listener: OnScratchListener?) {
        this.listener = listener
    }

    fun setEnableScratch(enable: Boolean) {
        enableScratch = enable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetCover(w, h)
    }

    private fun resetCover(w: Int, h: Int) {
        // A zero-sized bitmap cannot be created, so an unmeasured view keeps its old cover or none
        // at all.
        if (w <= 0 || h <= 0) return
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        scratchDrawable?.let {
            it.setBounds(0, 0, w, h)
            it.draw(canvas)
        } ?: canvas.drawColor(Color.GRAY)
        cover = bitmap
        coverCanvas = canvas
        // Clearing the flag on a fresh cover lets onScratchComplete fire again for the new cover.
        completed = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cover?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN means the view receives no further events of that
        // gesture.
        if (!enableScratch || !isEnabled) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.reset()
                path.moveTo(x, y)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // The previous point is the control point and the midpoint is the end, so the line
                // curves smoothly. From (0,0) to (10,4) the curve ends at (5,2). The whole path is
                // drawn again on each move, which does no harm because CLEAR only erases.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
                coverCanvas?.drawPath(path, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The final segment runs to the lift point, which the midpoint curves never reach.
                path.lineTo(x, y)
                coverCanvas?.drawPath(path, erasePaint)
                path.reset()
                invalidate()
                reportProgress()
            }
        }
        return true
    }

    /** Share of the cover that is fully transparent, sampled on a coarse grid. */
    private fun scratchedRatio(): Float {
        val bitmap = cover ?: return 0f
        // About 50 samples along the shorter side. For 500×300 the step is 6, giving 84 columns by
        // 50 rows, or 4200 samples. A side under 50 px samples every pixel.
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 50)
        var total = 0
        var cleared = 0
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
                x += step
            }
            y += step
        }
        return if (total == 0) 0f else cleared.toFloat() / total
    }

    private fun reportProgress() {
        val ratio = scratchedRatio()
        listener?.onScratch(this, ratio)
        // Only a sample grid in which every point has alpha 0 reaches 1.
        if (!completed && ratio >= 1f) {
            completed = true
            listener?.onScratchComplete(this)
        }
    }
}
