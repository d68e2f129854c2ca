/*
 * A 1 x 1 view that tracks whether it is attached to a window and whether that window has focus.
 * Each attach, detach or focus change updates these two flags first and then calls
 * notifyVisibilityChanged. That call sends true only when both flags hold and nothing is sent
 * without a listener.
 */
package app.ads.parser;

import ads.engine.events.DispatchAdapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

public final class VisibilityView extends View {

    public VisibilityChangeListener listener;

    public boolean attached = false;
    public boolean focused = false;

    public VisibilityView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always takes the smallest possible size.
        setMeasuredDimension(1, 1);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        this.focused = hasWindowFocus();
        notifyVisibilityChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        // Focus is re-read on detach so that the notification below uses the current value.
        this.focused = hasWindowFocus();
        notifyVisibilityChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
        this.focused = focused;
        notifyVisibilityChanged();
    }

    public void setStateChangedListener(@Nullable VisibilityChangeListener listener) {
        this.listener = listener;
    }

    public void notifyVisibilityChanged() {
        if (this.listener == null) {
            return;
        }

        final boolean isVisible;
        // Attached and focused reports visible, focused but detached reports nothing, and
        // unfocused reports not visible; for example, losing focus while attached sends false.
        if (attached && focused) {
            isVisible = true;
        } else if (focused) {
            return;
        } else {
            isVisible = false;
        }
        ((DispatchAdapter) this.listener).onVisibilityChanged(isVisible);
    }

}
