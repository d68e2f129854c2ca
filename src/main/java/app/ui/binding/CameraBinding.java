/*
 * Holds direct references to the views of a camera screen: the CameraView widget, an overlay, two
 * ad slots, two ad views, a promo holder, a toolbar and a title. It has no inflate or bind method,
 * so the code that builds it must pass every view to the constructor; getRoot returns the
 * ConstraintLayout given first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelix.ads.NativeAdView;
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.otaliastudios.cameraview.CameraView;

import B1.NativeAdLoader;
import androidx.viewbinding.ViewBinding;
import overlay.CameraOverlay;
import app.holder.PromoBannerData;

public final class CameraBinding implements ViewBinding {
    public final CameraView camera;
    public final LinearLayout controls;
    public final FrameLayout bottomContainer;
    public final ConstraintLayout rootView;
    public final FrameLayout topContainer;
    /**
     * firstAdSlot and secondAdSlot share the NativeAdLoader type, so only the constructor's
     * argument order, adsFirst before adsSecond, tells them apart.
     */
    public final NativeAdLoader firstAdSlot;
    public final PromoBannerData adLoader;
    public final MaterialTextView titleText;
    public final NativeAdView topAdView;
    public final CustomToolbar toolbar;
    public final CameraOverlay overlay;
    public final NativeAdLoader secondAdSlot;
    public final NativeAdView bottomAdView;

    @Override // ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments arrive in a different order from the field declarations, and each is stored
     * without a null check, so a null argument only surfaces when that field is used.
     */
    public CameraBinding(ConstraintLayout root, LinearLayout controls, CameraView camera, FrameLayout topContainer, FrameLayout bottomContainer2, CameraOverlay overlay2, NativeAdLoader adsFirst, NativeAdLoader adsSecond, PromoBannerData adLoader2, NativeAdView topAd, NativeAdView bottomAd, CustomToolbar toolbar2, MaterialTextView titleText2) {
        this.rootView = root;
        this.controls = controls;
        this.bottomContainer = bottomContainer2;
        this.topContainer = topContainer;
        this.firstAdSlot = adsFirst;
        this.adLoader = adLoader2;
        this.titleText = titleText2;
        this.topAdView = topAd;
        this.toolbar = toolbar2;
        this.overlay = overlay2;
        this.secondAdSlot = adsSecond;
        this.bottomAdView = bottomAd;
        this.camera = camera;
    }
}
