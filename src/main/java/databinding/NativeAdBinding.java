/*
 * Binds the onboarding native ad page: the root FrameLayout, the ad view and the loading overlay
 * wrapped in its own holder. Both inflate overloads inflate detached and then optionally attach,
 * so bind always gets the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;
import com.veltelix.pirates.team.app.android.R;

/**
 * View binding of the onboarding full-screen native ad page (layout onboarding_native_ad): the ad
 * view and the loading overlay shown until the ad arrives.
 */
public final class NativeAdBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NativeAdView nativeAdView;
    /** The same ad view, under the name the slide callback uses for the native template. */
    public final NativeAdView nativeTemplateView;
    public final LoadingBinding loadingBinding;

    /** The included loading overlay. */
    public static final class LoadingBinding {
        public final View loadingView;

        LoadingBinding(View loadingView) {
            this.loadingView = loadingView;
        }
    }

    private NativeAdBinding(FrameLayout rootView, NativeAdView nativeAdView, LoadingBinding loadingBinding) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.nativeTemplateView = nativeAdView;
        this.loadingBinding = loadingBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; it must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.onboarding_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdBinding bind(View root) {
        // The ad view is looked up first, so when both ids are absent the ad view's id is the one
        // reported.
        NativeAdView nativeAdView = require(root, R.id.onboarding_full_native_ad);
        View loading = require(root, R.id.onboarding_full_loading);
        return new NativeAdBinding((FrameLayout) root, nativeAdView, new LoadingBinding(loading));
    }

    /**
     * V is inferred from the assignment, so a view of another type under the id fails with
     * ClassCastException in bind.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
