package ads.chartboost.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one ranking row: the root layout, the picture, the placeholder number and the
 * rank number. The adapter finds the views itself and builds the binding from them.
 */
public final class RankingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final MaterialTextView placeholderNumber;
    @NonNull
    public final MaterialTextView rankNumber;

    /**
     * Takes views the adapter has already found; nothing is inflated or looked up here.
     */
    public RankingItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image,
            @NonNull MaterialTextView placeholderNumber, @NonNull MaterialTextView rankNumber) {
        this.root = root;
        this.image = image;
        this.placeholderNumber = placeholderNumber;
        this.rankNumber = rankNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root passed in, as ViewBinding requires.
        return root;
    }
}
