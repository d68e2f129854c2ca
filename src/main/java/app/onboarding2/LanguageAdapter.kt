/*
 * Shows LanguageSelector rows in a RecyclerView, diffed by the DiffItemCallback created with
 * argument 1. onCreateViewHolder inflates a row and checks its four required children. It then
 * wraps them in an ItemViewBinding for a LanguageViewHolder that carries the optional click
 * callback. onBindViewHolder stores the item on the holder and draws the flag, name, status icon
 * and background from it.
 */
package app.onboarding2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.filter.DiffItemCallback
import app.holder.ItemViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.card.MaterialCardView
import com.language_onboard.data.model.LanguageSelector
import compat.ColorResources
import encoding.ViewFinder

class LanguageAdapter(
    private val onItemClick: ((LanguageSelector) -> Unit)?
) : ListAdapter<LanguageSelector, LanguageViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = DiffItemCallback<LanguageSelector>(1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558501, parent, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = 2131362054
        // Children are looked up in a fixed order, and missingId is advanced before each lookup,
        // so on failure the exception names the first id not found. The root is cast to
        // RelativeLayout, which throws if the layout root is another type.
        if (ViewFinder.findChild(2131362054, view) as MaterialCardView? != null) {
            missingId = 2131362407
            val flagImage = ViewFinder.findChild(2131362407, view) as ImageView?
            if (flagImage != null) {
                missingId = 2131362416
                val statusIcon = ViewFinder.findChild(2131362416, view) as ImageView?
                if (statusIcon != null) {
                    missingId = 2131363137
                    val nameText = ViewFinder.findChild(2131363137, view) as TextView?
                    if (nameText != null) {
                        val binding = ItemViewBinding(view as RelativeLayout, flagImage, statusIcon, nameText, 8)
                        return LanguageViewHolder(binding, onItemClick)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val languageSelector = getItem(position)
        // The item is stored first so a later click reports the row currently bound, not one from
        // an earlier bind.
        holder.item = languageSelector

        with(holder.binding) {
            val flagView = this.first as ImageView
            val imageRes = languageSelector.language.imageRes
            // A thumbnail request at a quarter of the size is shown while the full flag image
            // loads.
            val thumbnail = Glide.with(flagView).`as`(Drawable::class.java)
                .sizeMultiplier(0.25f) as RequestBuilder<Drawable>
            Glide.with(flagView).load(imageRes).thumbnail(thumbnail).into(flagView)

            (this.third as TextView).text = languageSelector.language.countryName

            // isCheck picks both the status icon and the row background, so the two always agree
            // for a row.
            if (languageSelector.isCheck) {
                (this.second as ImageView).setImageResource(2131231257)
            } else {
                (this.second as ImageView).setImageResource(2131231344)
            }

            if (languageSelector.isCheck) {
                (this.root as RelativeLayout).background = ColorResources.getDrawable(
                    holder.itemView.context,
                    2131231019
                )
            } else {
                (this.root as RelativeLayout).background = ColorResources.getDrawable(
                    holder.itemView.context,
                    2131231031
                )
            }
        }

    }
}
