package com.veltelix.pirates.team.app.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose text is drawn with an outline: the text is drawn once as a stroke in
 * strokeColor, then normally on top.
 */
class StrokedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    var strokeColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidthPx: Float = 4f * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    private var drawingStroke = false

    override fun onDraw(canvas: Canvas) {
        // With no stroke width the text is drawn once, as in a plain text view.
        if (strokeWidthPx <= 0f) {
            super.onDraw(canvas)
            return
        }
        // Kept before setTextColor replaces them, so they can be restored for the fill pass.
        val fillColors = textColors
        drawingStroke = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidthPx
        // Round joins keep the outline from spiking at sharp glyph corners.
        paint.strokeJoin = Paint.Join.ROUND
        setTextColor(strokeColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        drawingStroke = false
        // The fill pass covers the inner half of the stroke, so the visible outline is about half
        // strokeWidthPx wide.
        super.onDraw(canvas)
    }

    override fun invalidate() {
        // setTextColor inside onDraw would request another frame; it is skipped while stroking.
        if (!drawingStroke) super.invalidate()
    }
}
