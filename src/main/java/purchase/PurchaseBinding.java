/*
 * Inflates fragment_purchase and keeps its FrameLayout root and the action_button TextView.
 * inflate always inflates unattached and then hands the view to bind, so both entry points run the
 * same lookup and cast.
 */
package purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltelix.pirates.team.app.android.R;

/**
 * View binding for fragment_purchase.xml: the purchase screen's action button.
 */
public final class PurchaseBinding {
    public final FrameLayout rootView;
    public final TextView actionButton;

    private PurchaseBinding(FrameLayout rootView, TextView actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. With attach true the
        // inflater would return parent instead, which bind would then search and cast.
        View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseBinding bind(View rootView) {
        TextView actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton == null) {
            // A layout without action_button fails here, with that id's resource name in the
            // message, instead of failing later on a null field.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }
        // The layout's root must be a FrameLayout; any other root type makes this cast throw
        // ClassCastException.
        return new PurchaseBinding((FrameLayout) rootView, actionButton);
    }
}
