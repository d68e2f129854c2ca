/*
 * Holds the inflated pair-image layout and its two image views, which are looked up by id once,
 * when the binding is built, so callers can read the fields directly. inflate always inflates the
 * layout detached, adds the root to the parent itself only when asked, and then wraps the root,
 * which must be a LinearLayout for the cast to succeed.
 */
package com.veltelix.pirates.team.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.veltelix.pirates.team.app.android.R;

/**
 * View binding of R.layout.view_pair_image: the left and right image of one image pair.
 */
public final class ViewPairImageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imAnswer1;
    public final ImageView imAnswer2;

    private ViewPairImageBinding(LinearLayout root) {
        this.rootView = root;
        this.imAnswer1 = root.findViewById(R.id.im_answer1);
        this.imAnswer2 = root.findViewById(R.id.im_answer2);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPairImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params suited to the parent
        // without adding it. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_pair_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewPairImageBinding((LinearLayout) root);
    }
}
