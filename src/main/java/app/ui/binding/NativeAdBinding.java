/*
 * Inflates or wraps the native_ad_page layout, keeping the FrameLayout root, the NativeAdView and
 * a NativeAdLayout built around the ad_placeholder ConstraintLayout. Unlike the other fields,
 * adContent is not a view found in the layout but an object bind creates on each call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;
import android.widget.FrameLayout;

import com.veltelix.ads.NativeAdView;

import adlayouts.NativeAdLayout;
import androidx.viewbinding.ViewBinding;

public final class NativeAdBinding implements ViewBinding {
    public final NativeAdLayout adContent;
    public final NativeAdView nativeAdView;
    public final FrameLayout rootView;

    public NativeAdBinding(FrameLayout frameLayout, NativeAdView nativeAdView, NativeAdLayout adContentLayout) {
        this.rootView = frameLayout;
        this.nativeAdView = nativeAdView;
        this.adContent = adContentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the root is added afterwards when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.native_ad_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Looks up the ad view and the placeholder layout of the native_ad_page layout. */
    public static NativeAdBinding bind(View root) {
        // The ad view is looked up first, so when both children are missing the exception names
        // native_ad_view.
        NativeAdView nativeAdView = require(root, R.id.native_ad_view);
        ConstraintLayout placeholder = require(root, R.id.ad_placeholder);
        // Each bind call builds a fresh NativeAdLayout, so two bindings of the same root hold
        // different wrapper objects over the same placeholder.
        return new NativeAdBinding((FrameLayout) root, nativeAdView, new NativeAdLayout(placeholder, 1));
    }
}
