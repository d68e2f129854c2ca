package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.veltelix.ads.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import g2.LayoutBinding;

/**
 * Holds the main screen's views: app bar, bottom navigation, fragment host, two icons and top and
 * bottom native ad views.
 */
public final class MainBinding implements LayoutBinding {
    public final AppBarLayout appBar;
    public final LinearLayout bottomBar;
    public final NativeAdView bottomAdView;
    public final LinearLayout contentContainer;
    public final FragmentContainerView fragmentContainer;
    public final CoordinatorLayout rootView;
    public final ImageView leftIcon;
    public final BottomNavigationView bottomNavigation;
    public final ImageView rightIcon;
    public final NativeAdView topAdView;

    /**
     * The root is a CoordinatorLayout, unlike most other bindings here, which use a
     * ConstraintLayout or FrameLayout root.
     */
    @Override // g2.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The two NativeAdView parameters and the two ImageView parameters share types. Swapping their
     * positions still compiles but binds the wrong views, so keep the top/bottom and left/right
     * order.
     */
    public MainBinding(CoordinatorLayout root, AppBarLayout appBar2, LinearLayout content, BottomNavigationView bottom, ImageView left, FragmentContainerView fragContainer, ImageView right, LinearLayout bottomBar2, NativeAdView topAd, NativeAdView bottomAd) {
        this.rootView = root;
        this.appBar = appBar2;
        this.contentContainer = content;
        this.bottomNavigation = bottom;
        this.leftIcon = left;
        this.fragmentContainer = fragContainer;
        this.rightIcon = right;
        this.bottomBar = bottomBar2;
        this.topAdView = topAd;
        this.bottomAdView = bottomAd;
    }
}
