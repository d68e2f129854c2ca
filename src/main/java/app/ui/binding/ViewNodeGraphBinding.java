/*
 * Keeps the node graph layout's FrameLayout root, its NodeDrawingView and its next button. inflate
 * inflates without attaching, adds the root to parent only when asked, and hands it to bind. bind
 * finds both children and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.veltelix.pirates.team.app.android.R;
import com.veltelix.pirates.team.app.android.ui.widget.NodeDrawingView;

/** Binding of layout view_node_graph: the squid-math graph view and its next button. */
public final class ViewNodeGraphBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NodeDrawingView nodeView;
    public final Button btnNext;

    private ViewNodeGraphBinding(FrameLayout rootView, NodeDrawingView nodeView, Button btnNext) {
        this.rootView = rootView;
        this.nodeView = nodeView;
        this.btnNext = btnNext;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewNodeGraphBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_node_graph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewNodeGraphBinding bind(View root) {
        NodeDrawingView nodeView = root.findViewById(R.id.node_view);
        Button btnNext = root.findViewById(R.id.btn_next);
        // Both lookups run before this check and share one message, so the exception does not say
        // which of the two views is missing.
        if (nodeView == null || btnNext == null) {
            throw new NullPointerException("Missing required view in view_node_graph");
        }
        // Assumes the root is a FrameLayout; any other root throws ClassCastException.
        return new ViewNodeGraphBinding((FrameLayout) root, nodeView, btnNext);
    }
}
