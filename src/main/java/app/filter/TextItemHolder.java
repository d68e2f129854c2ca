/*
 * A RecyclerView holder whose root view is a MaterialTextView, keeping the binding for the adapter
 * to fill.
 */
package app.filter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final SimpleViewBinding binding;

    public TextItemHolder(SimpleViewBinding itemBinding) {
        super((MaterialTextView) itemBinding.root);
        this.binding = itemBinding;
    }
}
