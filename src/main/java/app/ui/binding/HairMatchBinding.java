/*
 * Wraps an inflated view_hair_match tree, finding its seven children by id once in the private
 * constructor; bind casts the root to FrameLayout and does not inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.veltelix.pirates.team.app.android.R;
import com.veltelix.pirates.team.app.android.ui.widget.StrokedTextView;

/**
 * View binding of R.layout.view_hair_match: the three head parts (fragment, items, item, the
 * names PieceDragListener reads), the three hair pieces and the result text (container).
 */
public final class HairMatchBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView fragment;
    public final ImageView items;
    public final ImageView item;
    public final ImageView hairOne;
    public final ImageView hairTwo;
    public final ImageView hairThree;
    public final StrokedTextView container;

    private HairMatchBinding(FrameLayout root) {
        this.rootView = root;
        // Fields take the ids in order: fragment, items and item hold head parts one, two and
        // three, and container holds hair_result.
        this.fragment = root.findViewById(R.id.head_part_one);
        this.items = root.findViewById(R.id.head_part_two);
        this.item = root.findViewById(R.id.head_part_three);
        this.hairOne = root.findViewById(R.id.hair_one);
        this.hairTwo = root.findViewById(R.id.hair_two);
        this.hairThree = root.findViewById(R.id.hair_three);
        this.container = root.findViewById(R.id.hair_result);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A root that is not a FrameLayout throws ClassCastException; a missing id leaves its field
     * null.
     */
    public static HairMatchBinding bind(View root) {
        return new HairMatchBinding((FrameLayout) root);
    }
}
