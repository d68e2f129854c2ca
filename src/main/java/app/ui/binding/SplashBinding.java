/*
 * Inflates or wraps the fragment_splash layout and keeps its ConstraintLayout root and a single
 * start button. Only the three-argument inflate exists, and it hands the root to bind. bind looks
 * up splash_start directly and throws a NullPointerException with the resource name when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import com.veltelix.pirates.team.app.android.R;

public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton startButton;

    public SplashBinding(ConstraintLayout constraintLayout, MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.startButton = materialButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so parent only lends layout params; it is added afterwards
        // when attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View root) {
        MaterialButton startButton = root.findViewById(R.id.splash_start);
        if (startButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.splash_start));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new SplashBinding((ConstraintLayout) root, startButton);
    }
}
