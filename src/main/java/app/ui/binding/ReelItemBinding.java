/*
 * Inflates or wraps the reel item layout and keeps its FrameLayout root plus four children: the
 * player, a cover view, a spinner and a button. inflate always inflates detached and adds the root
 * to parent only when asked, then passes it to bind. bind looks the children up in a nested chain
 * and builds the binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.veltelix.pirates.team.app.android.R;

/**
 * View binding for fragment_reel_item.xml: the reel's player, the black cover shown until the
 * video is ready, the loading spinner and the try-now button.
 */
public final class ReelItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final ReelPlayerView playerView;
    public final View viewBlack;
    public final ProgressBar progressBar;
    public final View btnTryNow;

    private ReelItemBinding(FrameLayout rootView, ReelPlayerView playerView, View viewBlack, ProgressBar progressBar, View btnTryNow) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.viewBlack = viewBlack;
        this.progressBar = progressBar;
        this.btnTryNow = btnTryNow;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ReelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned view the layout's own root rather than
        // parent, which the FrameLayout cast in bind relies on. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_reel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReelItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup leaves it pointing at the
        // missing view. For example, a missing progressBar leaves id at R.id.progressBar, and the
        // exception below names that id.
        int id = R.id.playerView;
        ReelPlayerView playerView = rootView.findViewById(id);
        if (playerView != null) {
            id = R.id.viewBlack;
            View viewBlack = rootView.findViewById(id);
            if (viewBlack != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.btn_try_now;
                    View btnTryNow = rootView.findViewById(id);
                    if (btnTryNow != null) {
                        // The cast assumes the root is a FrameLayout. Any other root throws
                        // ClassCastException here, after all four lookups have succeeded.
                        return new ReelItemBinding((FrameLayout) rootView, playerView, viewBlack, progressBar, btnTryNow);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
