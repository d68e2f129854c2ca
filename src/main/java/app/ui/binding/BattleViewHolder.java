/*
 * Wraps an already inflated view_battle tree. The private constructor looks up each child by id
 * once and keeps it in a final field, so callers reach views without repeated searches. bind is
 * the only way in and never inflates, so the caller must supply the inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.veltelix.pirates.team.app.android.R;

/**
 * View binding of R.layout.view_battle, the calculation battle board of BattleView.
 */
public final class BattleViewHolder implements ViewBinding {
    /**
     * The board's root, also handed out by getRoot.
     */
    public final FrameLayout rootView;
    public final ImageView background;
    public final View playerCard;
    public final ImageView playerThumbnail;
    public final TextView playerLevelText;
    public final View enemyCard;
    public final ImageView enemyThumbnail;
    public final TextView enemyLevelText;
    public final ImageView enemyImage;
    public final TextView enemyScoreText;
    public final FrameLayout roundsContainer;
    public final View startPanel;
    public final View resultPanel;
    public final View actionPanel;
    public final TextView scoreText;
    public final LottieAnimationView animationView;
    public final TextView scoreLabel;
    public final View endPanel;
    public final TextView resultText;
    public final View leftButton;
    public final View rightButton;
    public final TextView tvWin;
    public final TextView tvLose;
    public final View disabled;

    /**
     * findViewById infers each field's declared type, so a view of another class under an id
     * throws ClassCastException here. An id absent from the tree gives null, which is stored as
     * is.
     */
    private BattleViewHolder(FrameLayout root) {
        this.rootView = root;
        // The one id whose name differs from its field's.
        this.background = root.findViewById(R.id.battle_background);
        this.playerCard = root.findViewById(R.id.player_card);
        this.playerThumbnail = root.findViewById(R.id.player_thumbnail);
        this.playerLevelText = root.findViewById(R.id.player_level_text);
        this.enemyCard = root.findViewById(R.id.enemy_card);
        this.enemyThumbnail = root.findViewById(R.id.enemy_thumbnail);
        this.enemyLevelText = root.findViewById(R.id.enemy_level_text);
        this.enemyImage = root.findViewById(R.id.enemy_image);
        this.enemyScoreText = root.findViewById(R.id.enemy_score_text);
        this.roundsContainer = root.findViewById(R.id.rounds_container);
        this.startPanel = root.findViewById(R.id.start_panel);
        this.resultPanel = root.findViewById(R.id.result_panel);
        this.actionPanel = root.findViewById(R.id.action_panel);
        this.scoreText = root.findViewById(R.id.score_text);
        this.animationView = root.findViewById(R.id.animation_view);
        this.scoreLabel = root.findViewById(R.id.score_label);
        this.endPanel = root.findViewById(R.id.end_panel);
        this.resultText = root.findViewById(R.id.result_text);
        this.leftButton = root.findViewById(R.id.left_button);
        this.rightButton = root.findViewById(R.id.right_button);
        this.tvWin = root.findViewById(R.id.tv_win);
        this.tvLose = root.findViewById(R.id.tv_lose);
        this.disabled = root.findViewById(R.id.disabled);
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Casts root to FrameLayout, so any other view type throws ClassCastException. Each call makes
     * a new holder with fresh lookups.
     */
    public static BattleViewHolder bind(View root) {
        return new BattleViewHolder((FrameLayout) root);
    }
}
