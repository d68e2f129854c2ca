package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.veltelix.ads.NativeAdView;

import e3.AdContentLayout;
import g2.LayoutBinding;

/**
 * Holds a native ad layout: the ad view and its content layout inside a FrameLayout root.
 */
public final class NativeAdBinding implements LayoutBinding {
    public final AdContentLayout adContent;
    public final NativeAdView nativeAdView;
    public final FrameLayout rootView;

    /**
     * References are stored as passed, with no null checks.
     */
    public NativeAdBinding(FrameLayout frameLayout, NativeAdView nativeAdView, AdContentLayout adContentLayout) {
        this.rootView = frameLayout;
        this.nativeAdView = nativeAdView;
        this.adContent = adContentLayout;
    }

    @Override // g2.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
