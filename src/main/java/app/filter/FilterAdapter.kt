/*
 * Shows Filter models in a RecyclerView, diffed by DiffItemCallback kind 0. Filters are split into
 * two view types by whether they have a thumbnail: text rows show only the name, while card rows
 * load the thumbnail, show the name and draw a stroke when the filter is selected. Card clicks go
 * through ItemClickListener kind 0 to the holder's listener. The list is typed Any, but every item
 * is cast to Filter, so any other item throws ClassCastException.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardViewBinding
import app.binding.SimpleViewBinding
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import compat.ColorResources
import encoding.ImageBinding
import encoding.TextStyler
import encoding.ViewFinder

class FilterAdapter(
    val listener: SelectionCallback,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    DiffItemCallback(0),
) {
    // Filters without a thumbnail are shown as a plain text item.
    override fun getItemViewType(position: Int): Int {
        val items = currentList
        return if ((items[position] as Filter).thumbUrl.isEmpty()) {
            TYPE_HEADER
        } else {
            TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextItemHolder) {
            val textHolder: TextItemHolder = holder
            val model = getItem(position) as Filter
            (textHolder.binding.contentView as MaterialTextView).text = model.name
        } else if (holder is FilterItemHolder) {
            val filterHolder: FilterItemHolder = holder
            val model = getItem(position) as Filter
            val binding = filterHolder.binding
            (binding.rootView as ConstraintLayout).setOnClickListener(ItemClickListener(0, filterHolder, model))
            ImageBinding.loadGithubImage(binding.imageView as ImageView, model.thumbUrl)
            val name = model.name
            val title: TextView = binding.textView as MaterialTextView
            title.text = name
            val selected = model.selected
            val card = binding.cardView as MaterialCardView
            // Both branches set the stroke and text color because a recycled holder may still
            // carry the selected styling of an earlier item; a stroke color and width of 0 remove
            // it.
            if (selected) {
                card.strokeColor = ColorResources.getColor(filterHolder.itemView.context, 2131100606)
                card.strokeWidth = filterHolder.itemView.context.resources.getDimensionPixelSize(2131165231)
                TextStyler.setTextColorRes(title, 2131100606)
            } else {
                card.strokeColor = 0
                card.strokeWidth = 0
                TextStyler.setTextColorRes(title, 2131099715)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val infl = LayoutInflater.from(parent.context)
        if (viewType != TYPE_HEADER) {
            val view = infl.inflate(2131558612, parent, false)
            // missingId follows the child currently being looked up, so if a lookup returns null,
            // the exception names the first missing child by its resource name.
            var missingId = 2131362053
            val card = ViewFinder.findView(2131362053, view) as MaterialCardView?
            if (card != null) {
                missingId = 2131362411
                val image = ViewFinder.findView(2131362411, view) as ImageView?
                if (image != null) {
                    missingId = 2131363153
                    val text = ViewFinder.findView(2131363153, view) as MaterialTextView?
                    if (text != null) {
                        val binding = CardViewBinding(view as ConstraintLayout, card, image, text, 11)
                        return FilterItemHolder(binding, listener)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val view = infl.inflate(2131558615, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The header layout's root is itself the text view, so the same view is passed as both
        // root and content in the binding.
        val textView = view as MaterialTextView
        return TextItemHolder(SimpleViewBinding(27, textView, textView))
    }

    companion object {
        /**
         * The two values only need to differ, since onCreateViewHolder treats every value except
         * TYPE_HEADER as a card row.
         */
        private const val TYPE_HEADER = 19
        private const val TYPE_NORMAL = 99
    }
}
