/*
 * Gives typed access to one onboarding page's picture and title. inflate inflates the page layout,
 * attaches it only when asked and passes the root to bind. bind looks up both children by id and
 * throws naming the first one missing.
 */
package com.language_onboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.pirates.team.app.android.R;

/**
 * View binding of one onboarding page (layout onboarding_item): its picture and its title.
 */
public final class OnboardingItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView title;

    private OnboardingItemBinding(LinearLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params written on the layout's root are not applied
     * to the returned view.
     */
    public static OnboardingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingItemBinding bind(View root) {
        // id is reassigned before the second lookup, so the exception names whichever view was
        // missing first.
        int id = R.id.onboarding_item_image;
        ImageView image = root.findViewById(id);
        if (image != null) {
            id = R.id.onboarding_item_title;
            TextView title = root.findViewById(id);
            if (title != null) {
                // The page layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new OnboardingItemBinding((LinearLayout) root, image, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
