/*
 * A RecyclerView holder for one filter card, keeping its binding and the selection callback for
 * the adapter to use when it binds the item.
 */
package app.filter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardViewBinding;

public final class FilterItemHolder extends RecyclerView.ViewHolder {
    public final CardViewBinding binding;
    public final SelectionCallback listener;

    public FilterItemHolder(CardViewBinding itemBinding, SelectionCallback selectionCallback) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
        this.listener = selectionCallback;
    }
}
