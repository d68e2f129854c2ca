package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.veltelix.pirates.team.app.android.ui.widget.ControlButtonView;
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import g2.LayoutBinding;

/**
 * Holds the player screen's views: the media3 PlayerView, its controls, a progress bar and a
 * toolbar.
 */
public final class PlayerBinding implements LayoutBinding {
    public final MaterialCardView cardContainer;
    public final ControlButtonView controlButtons;
    public final View divider;
    public final MaterialButton playButton;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    public final CustomToolbar toolbar;

    /**
     * The root is the outer ConstraintLayout, not the card or the player view inside it.
     */
    @Override // g2.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The last parameter becomes the divider field. Every argument is stored as passed, so nulls
     * go unchecked.
     */
    public PlayerBinding(ConstraintLayout root, ControlButtonView controls, MaterialButton playButton2, MaterialCardView card, ProgressBar progress, CustomToolbar toolbar2, PlayerView player, View viewReplace) {
        this.rootView = root;
        this.controlButtons = controls;
        this.playButton = playButton2;
        this.cardContainer = card;
        this.progressBar = progress;
        this.toolbar = toolbar2;
        this.playerView = player;
        this.divider = viewReplace;
    }
}
