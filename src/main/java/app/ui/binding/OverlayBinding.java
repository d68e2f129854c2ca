package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import g2.LayoutBinding;

/**
 * Holds an overlay layout with two ConstraintLayouts.
 */
public final class OverlayBinding implements LayoutBinding {
    public final LinearLayout actionBar;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout rootView;

    /**
     * Both ConstraintLayout parameters share a type. The first becomes the root and the second the
     * content layout, so their order matters.
     */
    public OverlayBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.iconView = imageView;
        this.actionBar = linearLayout;
    }

    @Override // g2.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
