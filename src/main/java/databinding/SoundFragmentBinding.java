/*
 * Holds direct references to the sound screen's views, built from an inflated fragment_sound
 * layout. inflate inflates without attaching, adds the root to parent on request, then hands the
 * root to bind. bind looks up each child by id in turn and casts the root to LinearLayout. The
 * fields are set once, in the private constructor, so a binding exists only when all three views
 * were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.pirates.team.app.android.R;
import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;

/**
 * View binding of the sound list screen (layout fragment_sound): the toolbar, the sound list and the loading row
 * shown until the list arrives.
 */
public final class SoundFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CustomToolbar toolbar;
    public final RecyclerView list;
    public final LinearLayout llPlaySound;

    private SoundFragmentBinding(LinearLayout rootView, CustomToolbar toolbar, RecyclerView list,
                                 LinearLayout llPlaySound) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.list = list;
        this.llPlaySound = llPlaySound;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    public static SoundFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_sound, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every child by id; a missing one throws NullPointerException naming its id. */
    public static SoundFragmentBinding bind(View rootView) {
        int id = R.id.toolbar;
        CustomToolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list != null) {
                id = R.id.ll_play_sound;
                LinearLayout llPlaySound = rootView.findViewById(id);
                if (llPlaySound != null) {
                    return new SoundFragmentBinding((LinearLayout) rootView, toolbar, list, llPlaySound);
                }
            }
        }
        // id holds the last id tried, so the message names the first view that was missing; for
        // example, a missing list reports R.id.list.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
