/*
 * Shows guideline items in a RecyclerView, each one an image above HTML-formatted text.
 * onCreateViewHolder inflates the item layout and finds two child views by id, then wraps the root
 * and both children in a LayoutBinding. onBindViewHolder reads them back as firstChild for the
 * text and secondChild for the image. How items are compared comes from the diff callback passed
 * in, and submit only hands a new list to the ListAdapter.
 */
package app.guideline

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.GuidelineItem
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import databinding.LayoutBinding

import encoding.ImageBinding
import encoding.ViewFinder

class GuidelineAdapter(diffCallback: DiffUtil.ItemCallback<GuidelineItem>) :
    ListAdapter<GuidelineItem, GuidelineViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GuidelineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_guideline, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362128
        val description = ViewFinder.findChildViewById(2131362128, view) as MaterialTextView?
        if (description != null) {
            // Updated before each lookup so the exception names the view that was not found: a
            // missing text view reports the first id, a missing image the second.
            missingId = 2131362412
            val image = ViewFinder.findChildViewById(2131362412, view) as ShapeableImageView?
            if (image != null) {
                val layout = view as ConstraintLayout
                // The order of the arguments matters, since binding treats firstChild as the text
                // view and secondChild as the image.
                return GuidelineViewHolder(LayoutBinding(11, layout, description, image))
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(
        holder: GuidelineViewHolder,
        position: Int
    ) {
        val guideline = getItem(position)
        val binding = holder.binding
        // Both image and description are resource ids, and the description string is read from the
        // item view's context before it is parsed as HTML.
        ImageBinding.loadResourceImage(binding.secondChild as ShapeableImageView, guideline.image)
        (binding.firstChild as MaterialTextView).text =
            Html.fromHtml(holder.itemView.context.getString(guideline.description), 0)
    }

    /** Shows [items] as the guideline pages. */
    fun submit(items: List<GuidelineItem>) {
        // submitList works out the diff off the main thread, so the shown pages may change after
        // this returns.
        submitList(items)
    }
}
