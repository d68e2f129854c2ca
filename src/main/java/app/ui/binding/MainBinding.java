/*
 * Inflates or wraps the home_main layout, whose root is a CoordinatorLayout. It exposes the app
 * bar, content and bottom containers, bottom navigation, two icons, the fragment host and two ad
 * views. bind requires all nine children by ID and passes them to the constructor by position, and
 * the app bar argument fills two fields. A missing child stops construction with a
 * NullPointerException that names the ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.veltelix.ads.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
    public final AppBarLayout appBar;
    /** The top bar, the same view as appBar, under the name the insets handler uses. */
    public final AppBarLayout toolbar;
    public final LinearLayout bottomBar;
    public final NativeAdView bottomAdView;
    public final LinearLayout contentContainer;
    public final FragmentContainerView fragmentContainer;
    public final CoordinatorLayout rootView;
    public final ImageView leftIcon;
    public final BottomNavigationView bottomNavigation;
    public final ImageView rightIcon;
    public final NativeAdView topAdView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Ten arguments fill eleven fields: the root, then nine children in the order bind supplies
     * them, with appBar2 stored twice.
     */
    public MainBinding(CoordinatorLayout root, AppBarLayout appBar2, LinearLayout content, BottomNavigationView bottom, ImageView left, FragmentContainerView fragContainer, ImageView right, LinearLayout bottomBar2, NativeAdView topAd, NativeAdView bottomAd) {
        this.rootView = root;
        this.appBar = appBar2;
        this.toolbar = appBar2;
        this.contentContainer = content;
        this.bottomNavigation = bottom;
        this.leftIcon = left;
        this.fragmentContainer = fragContainer;
        this.rightIcon = right;
        this.bottomBar = bottomBar2;
        this.topAdView = topAd;
        this.bottomAdView = bottomAd;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards only when attachToParent is true; a
        // null parent with a true flag throws.
        View root = inflater.inflate(R.layout.home_main, parent, false);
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

    /** Looks up every view of the home_main layout; throws when one is missing. */
    public static MainBinding bind(View root) {
        // The home_nav_host_fragment ID fills fragmentContainer. Lookup order must follow the
        // constructor, because the two ImageViews, the two LinearLayouts and the two ad views
        // share types, and a swap would still compile. The root cast throws ClassCastException
        // unless the root is a CoordinatorLayout.
        return new MainBinding((CoordinatorLayout) root,
                require(root, R.id.app_bar),
                require(root, R.id.content_container),
                require(root, R.id.bottom_navigation),
                require(root, R.id.left_icon),
                require(root, R.id.home_nav_host_fragment),
                require(root, R.id.right_icon),
                require(root, R.id.bottom_bar),
                require(root, R.id.top_ad_view),
                require(root, R.id.bottom_ad_view));
    }
}
