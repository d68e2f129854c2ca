package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import g2.LayoutBinding;

/**
 * Holds the splash layout's views. The button is the only child exposed; anything else in the
 * layout stays unreachable from here.
 */
public final class SplashBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton startButton;

    /**
     * Both references are stored as passed; nothing here checks for null.
     */
    public SplashBinding(ConstraintLayout constraintLayout, MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.startButton = materialButton;
    }

    @Override // g2.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
