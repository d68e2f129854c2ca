package app.ads.parser;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Size and colour helpers for the ad views built in code.
 */
public final class ViewUtils
{
    private ViewUtils()
    {
    }

    /** dp converted to whole pixels for the context's display. */
    public static int dpToPx(int dp, Context context)
    {
        // applyDimension returns a float and the cast truncates. For example, 15 dp at density 1.5
        // is 22.5, giving 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** dp converted to whole pixels with the system display density (no context needed). */
    public static int scale(int dp)
    {
        // Rounds instead of truncating, so 15 dp at density 1.5 gives 23, one more than dpToPx.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Gives the view a plain background in normalColor that turns pressedColor while pressed. */
    public static void applyColors(View view, int normalColor, int pressedColor)
    {
        StateListDrawable background = new StateListDrawable();
        // The pressed state must be added first: the first matching state set wins, and the empty
        // set matches every state.
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[0], new ColorDrawable(normalColor));
        view.setBackground(background);
    }

    /** Measures the view with the same MeasureSpec mode on both axes; a null view is skipped. */
    public static void measureView(int width, int height, int mode, View view)
    {
        if (view != null)
        {
            // Width and height share one mode, for example EXACTLY for both.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        }
    }

    /** Lays the view out in the given box; a null view is skipped. */
    public static void layoutView(View view, int left, int top, int right, int bottom)
    {
        if (view != null)
        {
            view.layout(left, top, right, bottom);
        }
    }

    /** Lays the view out at its measured size with its top-right corner at (right, top). */
    public static void setHorizontalBounds(View view, int top, int right)
    {
        // The view must be measured first and must not be null. The size is read here before
        // layoutView's null check.
        layoutView(view, right - view.getMeasuredWidth(), top, right, top + view.getMeasuredHeight());
    }

    /** Lays the view out at its measured size with its top-left corner at (left, top). */
    public static void placeTopLeft(View view, int top, int left)
    {
        // Needs a prior measure, because an unmeasured view is laid out 0 by 0.
        layoutView(view, left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    /** Lays the view out at its measured size with its bottom-left corner at (left, bottom). */
    public static void placeBottomLeft(View view, int bottom, int left)
    {
        // The same rule applies here: measure the view first and pass a non-null view.
        layoutView(view, left, bottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), bottom);
    }

    /** Lays the view out at its measured size with its bottom-right corner at (right, bottom). */
    public static void placeBottomRight(View view, int bottom, int right)
    {
        layoutView(view, right - view.getMeasuredWidth(), bottom - view.getMeasuredHeight(), right, bottom);
    }

    public static int max(int a, int b)
    {
        return Math.max(a, b);
    }

    /**
     * Lays the views out in a row from left, each at its measured size and centred in a band of
     * rowHeight below top, with spacing between them; null and gone views take no space.
     */
    public static void layoutSideBySide(int top, int left, int rowHeight, int spacing, View... views)
    {
        // x only grows, so the row runs left to right from left.
        int x = left;
        for (View view : views)
        {
            if (view == null || view.getVisibility() == View.GONE)
            {
                continue;
            }
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // Integer halving centres the view in the band: rowHeight 48 and height 21 give y =
            // top + 13. A view taller than the band starts above top.
            int y = top + (rowHeight - height) / 2;
            view.layout(x, y, x + width, y + height);
            // spacing is added after every placed view, including the last, whose extra space
            // nothing uses.
            x += width + spacing;
        }
    }
}
