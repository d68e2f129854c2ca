package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import g2.LayoutBinding;

/**
 * Holds a RecyclerView and the LinearLayout shown alongside it, with a ConstraintLayout root.
 */
public final class ListLayoutBinding implements LayoutBinding {
    public final LinearLayout emptyContainer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    /**
     * The argument order is root, empty container, list.
     */
    public ListLayoutBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.emptyContainer = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override // g2.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
