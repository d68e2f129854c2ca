/*
 * Binds the settings screen: the toolbar, the upgrade text and one row per setting. inflate
 * inflates detached and then optionally attaches; bind resolves every id through require in
 * argument order, so the first id not found is the one reported.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.pirates.team.app.android.R;
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;

/**
 * View binding of the settings screen (layout setting): the toolbar and one row per setting.
 */
public final class SettingBinding implements ViewBinding {
    /**
     * The root passed to bind and cast there; a root other than a LinearLayout throws
     * ClassCastException.
     */
    public final LinearLayout rootView;
    public final CustomToolbar toolbar;
    public final TextView tvUpgrade;
    /**
     * Each setting row is a LinearLayout; a view of another type under its id makes bind throw
     * ClassCastException.
     */
    public final LinearLayout viewGDPR;
    public final LinearLayout viewPrivacyPolicy;
    public final LinearLayout viewRateUs;
    public final LinearLayout viewSettingTheme;
    public final LinearLayout viewShareApp;
    public final LinearLayout viewLanguage;
    public final LinearLayout viewFeedback;

    private SettingBinding(LinearLayout rootView, CustomToolbar toolbar, TextView tvUpgrade, LinearLayout viewGDPR,
                           LinearLayout viewPrivacyPolicy, LinearLayout viewRateUs, LinearLayout viewSettingTheme,
                           LinearLayout viewShareApp, LinearLayout viewLanguage, LinearLayout viewFeedback) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvUpgrade = tvUpgrade;
        this.viewGDPR = viewGDPR;
        this.viewPrivacyPolicy = viewPrivacyPolicy;
        this.viewRateUs = viewRateUs;
        this.viewSettingTheme = viewSettingTheme;
        this.viewShareApp = viewShareApp;
        this.viewLanguage = viewLanguage;
        this.viewFeedback = viewFeedback;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // parent is null and attachToParent false, so addView is never reached and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View root) {
        // Lookups run left to right: toolbar first, viewFeedback last.
        return new SettingBinding((LinearLayout) root,
                require(root, R.id.toolbar),
                require(root, R.id.tvUpgrade),
                require(root, R.id.viewGDPR),
                require(root, R.id.viewPrivacyPolicy),
                require(root, R.id.viewRateUs),
                require(root, R.id.viewSettingTheme),
                require(root, R.id.viewShareApp),
                require(root, R.id.viewLanguage),
                require(root, R.id.viewFeedback));
    }

    /**
     * V is inferred at each call in bind, so the type of the found view is checked there, not
     * here.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
