/*
 * Shows a list of LanguageSelector items as cards with a flag, a name and a selection icon.
 * Diffing goes through the shared DIFF_CALLBACK passed to ListAdapter. onCreateViewHolder inflates
 * the row, checks that its three child views exist and wraps them in a LanguageViewHolder that
 * forwards clicks to onItemClick. onBindViewHolder then styles each card from the item's isCheck
 * flag.
 */
package app.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.holder.ItemViewBinding
import app.filter.DiffItemCallback
import app.filter.SelectionCallback
import com.veltelix.pirates.team.app.android.R
import com.google.android.material.card.MaterialCardView
import com.language_onboard.data.model.LanguageSelector
import compat.ColorResources
import encoding.ImageBinding
import encoding.TextStyler
import encoding.ViewFinder

class LanguageAdapter(
    val onItemClick: SelectionCallback,
) : ListAdapter<LanguageSelector, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.imgSelected
        // The lookups are nested so that the first view found missing stops the chain, and
        // missingId then holds exactly that view's id for the error.
        val imageview = ViewFinder.findChildViewById(R.id.imgSelected, view) as ImageView?
        if (imageview != null) {
            missingId = R.id.ivFlag
            val imagviewFlag = ViewFinder.findChildViewById(R.id.ivFlag, view) as ImageView?
            if (imagviewFlag != null) {
                missingId = R.id.tvCountryName
                val textviewCountryName = ViewFinder.findChildViewById(R.id.tvCountryName, view) as TextView?
                if (textviewCountryName != null) {
                    // The binding holds the root card, the selection image, the flag and the name
                    // view, in that order; bind reads them back as root, first, second and third.
                    return LanguageViewHolder(
                        ItemViewBinding(
                            view as MaterialCardView,
                            imageview,
                            imagviewFlag,
                            textviewCountryName,
                            11,
                        ),
                        onItemClick,
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A row layout lacking any required child fails at creation instead of crashing later
        // during bind.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // This cast holds because onCreateViewHolder only ever creates LanguageViewHolder.
        val languageViewHolder = holder as LanguageViewHolder
        val item = getItem(position) as LanguageSelector
        // Storing the item on the holder lets a later click report whatever item is currently
        // bound to it.
        languageViewHolder.selector = item
        val binding = languageViewHolder.binding
        ImageBinding.loadResourceImage(binding.second as ImageView, item.language.imageRes)
        val tvCountryName = binding.third as TextView
        tvCountryName.text = item.language.countryName
        // isCheck drives three things together: the icon here, the text color and the card
        // background below, so a selected row changes all three at once.
        val imgRes = if (item.isCheck) R.drawable.ic_select else R.drawable.ic_un_select
        (binding.first as ImageView).setImageResource(imgRes)
        TextStyler.setTextColorRes(
            tvCountryName,
            if (item.isCheck) 2131099715 else 2131099716,
        )
        val color =
            ColorResources.getColor(
                languageViewHolder.itemView.context,
                if (item.isCheck) 2131100653 else 2131100649,
            )
        (binding.root as MaterialCardView).setCardBackgroundColor(color)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffItemCallback<LanguageSelector>(7)
    }
}
