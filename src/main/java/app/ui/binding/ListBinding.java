package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import g2.LayoutBinding;

/**
 * Holds a list with a loading ProgressBar, both inside a FrameLayout root.
 */
public final class ListBinding implements LayoutBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;

    /**
     * The argument order is root, progress bar, list; each is stored as passed.
     */
    public ListBinding(FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override // g2.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
