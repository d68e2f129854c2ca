package app.filter;

import androidx.recyclerview.widget.RecyclerView;

import binding.TextItemBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holder for a text row. The binding's root must be a MaterialTextView, or the cast throws.
 */
public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public TextItemHolder(TextItemBinding itemBinding) {
        super((MaterialTextView) itemBinding.root);
        this.binding = itemBinding;
    }
}
