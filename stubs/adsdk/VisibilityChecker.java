// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

import android.graphics.Rect;
import android.view.View;

/** Checks a view's visibility. */
public abstract class VisibilityChecker {
    public abstract void check();

    /** Percentage of the view's area visible on screen, 0 when it is not shown. */
    public static double visiblePercent(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()) {
            return 0.0d;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0.0d;
        }
        return 100.0d * rect.width() * rect.height() / ((double) view.getWidth() * view.getHeight());
    }
}
