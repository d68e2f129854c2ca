/*
 * Gives typed access to the onboarding screen's views. inflate inflates the layout without
 * attaching it, adds the root to the parent only when asked, and passes it to bind. bind fetches
 * all six children through require, which throws as soon as one id is missing, so every field of a
 * built binding is non-null. getRoot returns the ConstraintLayout root for ViewBinding callers.
 */
package com.language_onboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltelix.ads.NativeAdView;
import com.veltelix.pirates.team.app.android.R;

/**
 * View binding of the onboarding screen (layout fragment_common_onboarding): the pager, the next
 * buttons, the native ad container under the pages, the footer and the "ad next" hint.
 */
public final class FragmentCommonOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final View nextButton;
    public final View adNextButton;
    public final NativeAdView nativeAdContainer;
    public final View footerView;
    public final View adHintView;

    private FragmentCommonOnboardingBinding(ConstraintLayout rootView, ViewPager2 viewPager, View nextButton,
                                            View adNextButton, NativeAdView nativeAdContainer, View footerView,
                                            View adHintView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
        this.adNextButton = adNextButton;
        this.nativeAdContainer = nativeAdContainer;
        this.footerView = footerView;
        this.adHintView = adHintView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent may be null only when attachToParent is false.
     */
    public static FragmentCommonOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arguments are evaluated left to right, so the first missing id in this order is the one
     * reported. A child of the wrong class makes bind throw ClassCastException, because require's
     * result is cast to each constructor parameter type.
     */
    public static FragmentCommonOnboardingBinding bind(View root) {
        return new FragmentCommonOnboardingBinding((ConstraintLayout) root,
                require(root, R.id.onboarding_view_pager),
                require(root, R.id.onboarding_next_button),
                require(root, R.id.onboarding_ad_next_button),
                require(root, R.id.onboarding_native_ad_container),
                require(root, R.id.onboarding_footer),
                require(root, R.id.onboarding_ad_hint));
    }

    /**
     * The view type is inferred from where the result is used, and a missing view throws with the
     * id's resource name.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
