/*
 * Gives typed access to the language screen's views. inflate inflates the layout unattached, adds
 * the root to the parent only on request, then hands it to bind. bind finds the list, the ad slot
 * and the confirm button by id and throws when any is missing, so a binding never holds a null
 * view.
 */
package com.language_onboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;
import com.veltelix.pirates.team.app.android.R;

/**
 * View binding for fragment_common_language.xml: the language list, the confirm button and the native ad slot under it.
 */
public final class FragmentCommonLanguageBinding {
    public final LinearLayout rootView;
    public final RecyclerView languageList;
    public final NativeAdView adContainer;
    public final View doneButton;

    private FragmentCommonLanguageBinding(LinearLayout rootView, RecyclerView languageList, NativeAdView adContainer,
                                          View doneButton) {
        this.rootView = rootView;
        this.languageList = languageList;
        this.adContainer = adContainer;
        this.doneButton = doneButton;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent must be non-null when attachToParent is true; with attachToParent false it may be
     * null.
     */
    public static FragmentCommonLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommonLanguageBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception below names the first view that
        // was not found.
        int id = R.id.language_list;
        RecyclerView languageList = rootView.findViewById(id);
        if (languageList != null) {
            id = R.id.ad_container;
            NativeAdView adContainer = rootView.findViewById(id);
            if (adContainer != null) {
                id = R.id.language_done;
                View doneButton = rootView.findViewById(id);
                if (doneButton != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new FragmentCommonLanguageBinding((LinearLayout) rootView, languageList, adContainer, doneButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
