/*
 * Inflates or wraps the player layout and exposes its media3 PlayerView together with play and
 * share buttons, a control button view, a card, a progress bar, a toolbar and a plain divider
 * view. Both inflate overloads reach bind, which requires each of the eight children by ID. bind
 * passes them to the constructor by position, so an absent child throws before any binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.veltelix.pirates.team.app.android.ui.widget.ControlButtonView;
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    public final MaterialCardView cardContainer;
    public final ControlButtonView controlButtons;
    public final View divider;
    public final MaterialButton playButton;
    public final MaterialButton shareButton;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    public final CustomToolbar toolbar;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parameter before the share button becomes the divider field. Every argument is stored as passed, so nulls
     * go unchecked.
     */
    public PlayerBinding(ConstraintLayout root, ControlButtonView controls, MaterialButton playButton2, MaterialCardView card, ProgressBar progress, CustomToolbar toolbar2, PlayerView player, View viewReplace, MaterialButton share) {
        this.rootView = root;
        this.controlButtons = controls;
        this.playButton = playButton2;
        this.cardContainer = card;
        this.progressBar = progress;
        this.toolbar = toolbar2;
        this.playerView = player;
        this.divider = viewReplace;
        this.shareButton = share;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so parent only supplies layout params; addView follows
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A child of the wrong class fails with ClassCastException where the result is used, and an
     * unknown id makes getResourceName throw Resources.NotFoundException.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Looks up every view of the player layout; throws when one is missing. */
    public static PlayerBinding bind(View root) {
        // The view_black ID supplies the divider field. play_button and share_button are both
        // MaterialButton, so their places in this list decide which field each lands in. The root
        // must be a ConstraintLayout or the cast throws.
        return new PlayerBinding((ConstraintLayout) root,
                require(root, R.id.control_buttons),
                require(root, R.id.play_button),
                require(root, R.id.card_container),
                require(root, R.id.progress_bar),
                require(root, R.id.toolbar),
                require(root, R.id.player_view),
                require(root, R.id.view_black),
                require(root, R.id.share_button));
    }
}
