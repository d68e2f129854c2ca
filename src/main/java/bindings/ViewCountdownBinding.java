/*
 * Inflates the countdown layout and keeps its LinearLayout root along with four child views found
 * by id. All lookups happen inside the constructor, and inflate is the only way to build an
 * instance.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.veltelix.pirates.team.app.android.R;

/**
 * View binding of R.layout.view_countdown: one round of the calculation battle, the left and the
 * right calculation in their circles.
 */
public final class ViewCountdownBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View left;
    public final View right;
    public final TextView _1stNumber;
    public final TextView _2ndNumber;

    /**
     * None of these lookups is checked. A field is null whenever the layout lacks that id, so
     * callers must allow for null.
     */
    private ViewCountdownBinding(LinearLayout root) {
        this.rootView = root;
        this.left = root.findViewById(R.id.left);
        this.right = root.findViewById(R.id.right);
        this._1stNumber = root.findViewById(R.id.first_number);
        this._2ndNumber = root.findViewById(R.id.second_number);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast assumes the layout's root is a LinearLayout. Inflating with attach false is
        // what makes that root the returned view.
        return new ViewCountdownBinding((LinearLayout) root);
    }
}
