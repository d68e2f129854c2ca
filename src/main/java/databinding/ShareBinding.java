/*
 * Gives the share screen's views as final fields. Its single inflate overload inflates detached
 * and then optionally attaches, so bind always receives the inflated root. bind looks up all
 * thirteen children through require and fails on the first id not found, in argument order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.pirates.team.app.android.R;
import com.veltelix.pirates.team.app.android.ui.widget.ControlButtonView;
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;

/**
 * View binding of the share screen (layout fragment_share): the toolbar, the saved video (player,
 * thumbnail, progress, controls), the share targets, Done and the ad containers.
 */
public final class ShareBinding implements ViewBinding {
    /**
     * The root passed to bind and cast there; a root of another type throws ClassCastException.
     */
    public final LinearLayout rootView;
    public final CustomToolbar toolbar;
    public final FrameLayout cardVideo;
    public final PlayerView playerView;
    public final ImageView ivPreview;
    public final ProgressBar progressBar;
    public final ControlButtonView controlButton;
    /**
     * The share targets and Done are typed as plain View, so any view type under those ids is
     * accepted.
     */
    public final View btnShareFb;
    public final View btnShareInstagram;
    public final View btnShareTiktok;
    public final View btnShareOther;
    public final View viewDone;
    /**
     * cardAd and clIcon are FrameLayouts; a view of another type under those ids makes bind throw
     * ClassCastException.
     */
    public final FrameLayout cardAd;
    public final FrameLayout clIcon;

    private ShareBinding(LinearLayout rootView, CustomToolbar toolbar, FrameLayout cardVideo, PlayerView playerView,
                         ImageView ivPreview, ProgressBar progressBar, ControlButtonView controlButton, View btnShareFb,
                         View btnShareInstagram, View btnShareTiktok, View btnShareOther, View viewDone,
                         FrameLayout cardAd, FrameLayout clIcon) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardVideo = cardVideo;
        this.playerView = playerView;
        this.ivPreview = ivPreview;
        this.progressBar = progressBar;
        this.controlButton = controlButton;
        this.btnShareFb = btnShareFb;
        this.btnShareInstagram = btnShareInstagram;
        this.btnShareTiktok = btnShareTiktok;
        this.btnShareOther = btnShareOther;
        this.viewDone = viewDone;
        this.cardAd = cardAd;
        this.clIcon = clIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    public static ShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; it must be non-null when attachToParent is true,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * V is inferred from the constructor parameter each result goes to, so a view of the wrong
     * type fails at the call in bind.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives package:type/entry, so the message names the view instead of a
            // bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Looks up every view of the share layout; throws when one is missing. */
    public static ShareBinding bind(View root) {
        // Arguments are evaluated left to right: toolbar is checked first and clIcon last.
        return new ShareBinding((LinearLayout) root,
                require(root, R.id.toolbar),
                require(root, R.id.cardVideo),
                require(root, R.id.playerView),
                require(root, R.id.ivPreview),
                require(root, R.id.progressBar),
                require(root, R.id.controlButton),
                require(root, R.id.btnShareFb),
                require(root, R.id.btnShareInstagram),
                require(root, R.id.btnShareTiktok),
                require(root, R.id.btnShareOther),
                require(root, R.id.viewDone),
                require(root, R.id.cardAd),
                require(root, R.id.clIcon));
    }
}
