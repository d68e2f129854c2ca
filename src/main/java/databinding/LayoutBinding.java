package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by the app's small two-child item layouts: a root and two child views whose
 * types depend on the layout. {@code kind} names the layout the binding was built from (11: a
 * guideline page, with the description text first and the image second).
 */
public final class LayoutBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final View firstChild;
    public final View secondChild;

    /**
     * Does no lookup or check, so the caller must pass the two children in the order the layout
     * for kind defines.
     */
    public LayoutBinding(int kind, View rootView, View firstChild, View secondChild) {
        this.kind = kind;
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }
}
