/*
 * Holds a search screen's ConstraintLayout root, its query EditText, its search button and its
 * toolbar. It has no inflate or bind method, and the constructor stores each view unchecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelix.pirates.team.app.android.ui.widget.CustomToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
    public final EditText queryInput;
    public final ConstraintLayout rootView;
    public final MaterialButton searchButton;
    public final CustomToolbar toolbar;

    /**
     * The button comes before the EditText here, unlike the field order; the types differ, so
     * swapping the two arguments would not compile.
     */
    public SearchBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, EditText editText, CustomToolbar customToolbar) {
        this.rootView = constraintLayout;
        this.searchButton = materialButton;
        this.queryInput = editText;
        this.toolbar = customToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
