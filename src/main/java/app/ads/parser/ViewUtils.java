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
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** dp converted to whole pixels with the system display density (no context needed). */
    public static int scale(int dp)
    {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Gives the view a plain background in normalColor that turns pressedColor while pressed. */
    public static void applyColors(View view, int normalColor, int pressedColor)
    {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[0], new ColorDrawable(normalColor));
        view.setBackground(background);
    }
}
