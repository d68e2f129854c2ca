package ads.chartboost.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one ranking row: the root layout, the picture and the two texts. The adapter finds
 * the views itself and builds the binding from them.
 */
public final class RankingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView secondText;

    public RankingItemBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView image,
            @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText) {
        this.root = root;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
