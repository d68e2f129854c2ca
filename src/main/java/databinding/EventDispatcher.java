/*
 * Binds the preview screen's views once and hands them out as final fields. inflate always
 * inflates detached and then optionally attaches, so bind gets the new root. bind resolves each id
 * through require and wraps the loading overlay's root in the nested LoadingState binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.pirates.team.app.android.R;

/**
 * View binding of the preview screen (layout fragment_preview): the recorded video's player and its
 * container, the back and Save buttons, the recommended videos with their empty state, and the
 * overlay shown while the video is saved.
 */
public final class EventDispatcher implements ViewBinding {
    /**
     * Cast from the root passed to bind; a layout whose root is not a FrameLayout fails there with
     * ClassCastException.
     */
    public final FrameLayout rootView;
    public final ImageButton btnBack;
    /**
     * Declared as a plain View, so any view type under preview_save is accepted.
     */
    public final View btnSave;
    public final PlayerView playerFragmentPreview;
    public final FrameLayout playerFragmentPreviewContainer;
    public final RecyclerView rvRecommend;
    public final TextView emptyState;
    public final LoadingState loadingState;

    private EventDispatcher(FrameLayout rootView, ImageButton btnBack, View btnSave, PlayerView playerFragmentPreview,
                            FrameLayout playerFragmentPreviewContainer, RecyclerView rvRecommend, TextView emptyState,
                            LoadingState loadingState) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.playerFragmentPreview = playerFragmentPreview;
        this.playerFragmentPreviewContainer = playerFragmentPreviewContainer;
        this.rvRecommend = rvRecommend;
        this.emptyState = emptyState;
        this.loadingState = loadingState;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    public static EventDispatcher inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; it must be non-null when attachToParent is true,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * V is inferred from where the result goes, so a view found under the id but of another type
     * throws ClassCastException at the caller in bind rather than here.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Looks up every view of the preview layout; throws when one is missing. */
    public static EventDispatcher bind(View root) {
        // Arguments are evaluated left to right, so the first id not found in this order is the
        // one reported; the loading overlay's root must be a LinearLayout or the cast into
        // LoadingState throws.
        return new EventDispatcher((FrameLayout) root,
                require(root, R.id.preview_back),
                require(root, R.id.preview_save),
                require(root, R.id.player_fragment_preview),
                require(root, R.id.player_fragment_preview_container),
                require(root, R.id.preview_recommend),
                require(root, R.id.empty_state),
                new LoadingState(require(root, R.id.loading_state)));
    }

    /** The saving overlay (an included layout's binding: only its root). */
    public static final class LoadingState implements ViewBinding {
        public final LinearLayout rootView;

        public LoadingState(LinearLayout rootView) {
            this.rootView = rootView;
        }

        @Override // androidx.viewbinding.ViewBinding
        public View getRoot() {
            return rootView;
        }
    }
}
