/*
 * Holds one language row; clicks on the root reach onClick through ClickDispatcher kind 0 and pass
 * the bound item to the optional callback. item must be set by binding before any click, or the
 * lateinit access throws.
 */
package app.onboarding2

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.holder.ItemViewBinding
import com.language_onboard.data.model.LanguageSelector

class LanguageViewHolder(
    val binding: ItemViewBinding,
    val onItemClick: ((LanguageSelector) -> Unit)?
) : RecyclerView.ViewHolder(binding.root as RelativeLayout), View.OnClickListener {
    lateinit var item: LanguageSelector

    init {
        (binding.root as RelativeLayout).setOnClickListener(ClickDispatcher(this, 0))
    }

    override fun onClick(v: View?) {
        onItemClick?.invoke(item)
    }
}
