package app.ads.parser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports when scrolling comes to rest.
 */
public final class ScrollAwareRecyclerView extends RecyclerView {

    public ScrollStopListener moveStopListener;

    public ScrollAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void m0(int x, int y) {
        // Passes an accelerate-decelerate interpolator to n0.
        n0(x, y, new AccelerateDecelerateInterpolator(), false);
    }

    @Override
    public void Y(int newState) {
        ScrollStopListener moveListener = this.moveStopListener;
        // Only the idle state notifies. The listener must be a ScrollStopHandler or the cast
        // throws.
        if (moveListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            ((ScrollStopHandler) moveListener).onScrollStopped();
        }
    }

    public void setMoveStopListener(@Nullable ScrollStopListener listener) {
        this.moveStopListener = listener;
    }
}
