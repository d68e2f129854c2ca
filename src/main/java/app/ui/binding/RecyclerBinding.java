/*
 * Holds a screen's ConstraintLayout root, its RecyclerView and a CustomToolbar. It has no inflate
 * or bind method; the constructor stores each view unchecked, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final CustomToolbar toolbar;

    public RecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, CustomToolbar customToolbar) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = customToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
