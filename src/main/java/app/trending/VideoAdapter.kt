/*
 * Shows Video items in a RecyclerView, with list updates compared by DiffItemCallback(4).
 * onCreateViewHolder inflates the horizontal item layout, looks up its four required child views,
 * and wraps them in a NativeAdLoader held by a VideoViewHolder. onBindViewHolder fills those views
 * from a Video and attaches a click listener.
 */
package app.trending

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.NativeAdLoader
import app.filter.DiffItemCallback
import app.filter.ItemClickListener
import app.filter.SelectionCallback
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Video
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import encoding.ImageBinding
import encoding.ViewFinder

class VideoAdapter(private val onItemClicked: SelectionCallback) :
	ListAdapter<Any, RecyclerView.ViewHolder>
	(DiffItemCallback(4)) {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val from = LayoutInflater.from(parent.context)
		val root = from.inflate(R.layout.item_video_horizontal, parent, false)
		// resourceId always holds the ID of the lookup in progress, so the thrown message names
		// the first missing view. If caption_text is absent, the message reports R.id.caption_text
		// even though the later IDs were never checked.
		var resourceId = R.id.icon
		val inflate = ViewFinder.findView(R.id.icon, root) as AppCompatImageView?
		if (inflate != null) {
			resourceId = R.id.caption_text
			val message = ViewFinder.findView(R.id.caption_text, root) as MaterialTextView?
			if (message != null) {
				resourceId = R.id.credit_text
				val expressionText = ViewFinder.findView(R.id.credit_text, root) as MaterialTextView?
				if (expressionText != null) {
					resourceId = R.id.heart_text
					val text = ViewFinder.findView(R.id.heart_text, root) as MaterialTextView?
					if (text != null) {
						// The layout root is cast to MaterialCardView. A root of any other type
						// throws ClassCastException.
						val root_ant = root as MaterialCardView

						val view3 = NativeAdLoader(
                        root_ant,
                        inflate,
                        message,
                        expressionText,
                        text,
                        18,
                    )
						return VideoViewHolder(view3, onItemClicked)
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " +
			root.resources.getResourceName(resourceId))
	}

	override
	fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val it = holder as VideoViewHolder
		// The adapter stores items as Any, so each item must be a Video or this cast throws.
		val item = getItem(position) as Video
		val binding = it.binding
		item.apply {
			(binding.card as MaterialCardView).setOnClickListener(ItemClickListener(1, it, item))
			val context = it.itemView.context
			(binding.heartText as MaterialTextView).text = context.getString(R.string.numberOfLike, heart)
			(binding.creditText as MaterialTextView).text = credit
			(binding.captionText as MaterialTextView).text = caption
			// The thumbnail is loaded again on every bind from the item's thumbnailUrl.
			ImageBinding.loadGithubImage(binding.thumbnail as AppCompatImageView, thumbnailUrl)
		}
	}
}
