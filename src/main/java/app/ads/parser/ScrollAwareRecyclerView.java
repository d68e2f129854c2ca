/*
 * RecyclerView that eases programmatic smooth scrolls and tells a listener each time scrolling
 * comes to rest.
 */
package app.ads.parser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAwareRecyclerView extends RecyclerView {

    public ScrollStopListener moveStopListener;

    public ScrollAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void smoothScrollBy(int x, int y) {
        // Passes an accelerate-decelerate interpolator to smoothScrollBy.
        smoothScrollBy(x, y, new AccelerateDecelerateInterpolator());
    }

    @Override
    public void onScrollStateChanged(int newState) {
        ScrollStopListener moveListener = this.moveStopListener;
        // Only the idle state triggers the callback, and the listener must be a ScrollStopHandler
        // because it is cast to one.
        if (moveListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            ((ScrollStopHandler) moveListener).onScrollStopped();
        }
    }

    /**
     * Passing null turns the scroll-stop callback off.
     */
    public void setMoveStopListener(@Nullable ScrollStopListener listener) {
        this.moveStopListener = listener;
    }
}
