/*
 * Holds one language row's binding and passes the bound LanguageSelector to the click callback
 * when the card is tapped.
 */
package app.ui.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.holder.ItemViewBinding
import app.filter.SelectionCallback
import com.google.android.material.card.MaterialCardView
import com.language_onboard.data.model.LanguageSelector

class LanguageViewHolder(val binding: ItemViewBinding, val onItemClick: SelectionCallback?) :
    RecyclerView.ViewHolder(binding.root as MaterialCardView),
    View.OnClickListener {
    /**
     * Must be set by onBindViewHolder before any click, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selector: LanguageSelector

    init {
        (binding.root as MaterialCardView).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // When the callback is null, clicks are ignored.
        onItemClick?.invoke(selector)
    }
}
