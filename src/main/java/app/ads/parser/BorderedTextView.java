/*
 * A `TextView` that paints its own background and border from a `GradientDrawable` under the text,
 * and reports a measured width 2dp wider on each side.
 */
package app.ads.parser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

public final class BorderedTextView extends TextView
{

    public final GradientDrawable borderDrawable = new GradientDrawable();
    public final int borderInset;

    public BorderedTextView(Context context)
    {
        super(context, null, 0);
        borderDrawable.setStroke(0, -13421773);
        borderDrawable.setColor(0);
        // At a density of 2.0 this is 4px, so the measured width grows by 8px.
        borderInset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        borderDrawable.setBounds(0, 0, getWidth(), getHeight());
        borderDrawable.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int i, int j)
    {
        super.onMeasure(i, j);
        // Only the width grows, by twice the inset; for example, 100px of text becomes 108px at 2x
        // density, and the height stays as measured.
        setMeasuredDimension(borderInset * 2 + getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void setBackgroundColor(int i)
    {
        // Sends the color to the border drawable instead of the view background, so the fill stays
        // inside the drawn shape.
        borderDrawable.setColor(i);
        invalidate();
    }

    public final void setBorder(int i, int j)
    {
        // Stroke width is fixed at 1px; `j` becomes the corner radius in pixels.
        borderDrawable.setStroke(1, i);
        borderDrawable.setCornerRadius(j);
        invalidate();
    }
}
