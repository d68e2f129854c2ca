/*
 * Holds an overlay's ConstraintLayout root, an inner content ConstraintLayout, an icon and an
 * action-bar LinearLayout. It has no inflate or bind method; of the constructor's two
 * ConstraintLayout arguments, the first becomes the root and the second the content layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    public final LinearLayout actionBar;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout rootView;

    public OverlayBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.iconView = imageView;
        this.actionBar = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
