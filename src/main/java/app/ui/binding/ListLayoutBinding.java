/*
 * Inflates or wraps the list_layout layout and keeps its ConstraintLayout root, an empty-state
 * LinearLayout and a RecyclerView. Both inflate overloads end in bind, which looks up the two
 * children by ID. If either is absent, bind throws a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final LinearLayout emptyContainer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public ListLayoutBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.emptyContainer = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so parent only lends layout params; it is added afterwards
        // when asked, and a true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The result is cast to the type the caller expects, so a child of another class fails with
     * ClassCastException at the call site.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Looks up the empty container and the list of the list_layout layout. */
    public static ListLayoutBinding bind(View root) {
        // empty_container is resolved before recycler_view, so when both are missing the message
        // names empty_container.
        return new ListLayoutBinding((ConstraintLayout) root,
                require(root, R.id.empty_container),
                require(root, R.id.recycler_view));
    }
}
