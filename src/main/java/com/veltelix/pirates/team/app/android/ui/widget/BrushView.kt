package com.veltelix.pirates.team.app.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Paint bucket of the coloring board: draws its image with a round blob of the brush colour over
 * it. A transparent colour draws no blob (a used bucket).
 */
class BrushView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    var brushColor: Int = Color.TRANSPARENT
        private set

    fun setBrushColor(color: Int) {
        brushColor = color
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Tests alpha, not equality with TRANSPARENT, so any fully transparent colour draws no
        // blob.
        if (Color.alpha(brushColor) == 0) return
        // 80% of half the shorter side, e.g. a 100 x 60 px view gets a 24 px radius.
        val radius = minOf(width, height) / 2f * 0.8f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
