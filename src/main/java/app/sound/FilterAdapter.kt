package app.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.google.android.material.imageview.ShapeableImageView
import app.filter.DiffItemCallback
import encoding.ImageBinding

/**
 * FilterAdapter
 *
 * RecyclerView adapter for displaying a list of [Filter] items.
 * Handles binding data to [FilterItemBinding] and responding to click events.
 *
 * Features:
 * - Uses DiffUtil for efficient list updates.
 * - Loads thumbnail images.
 * - Dispatches filter click events via [CameraSelectionHandler].
 *
 * @param filterClickListener Listener callback for filter click events.
 */
class FilterAdapter(
	private val filterClickListener: CameraSelectionHandler
) : ListAdapter<Filter, FilterViewHolder>(
	DiffItemCallback(0)
) {

	override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
		val currentItem = getItem(position)
		// Set on every bind, so a click reports the item now bound to this recycled view.
		holder.binding.root.setOnClickListener {
			filterClickListener(position)
		}
		ImageBinding.loadGithubImage(
			holder.binding.root,
			currentItem.thumbUrl
		)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
		// attachToRoot is false because RecyclerView adds the view itself.
		val view = LayoutInflater.from(parent.context).inflate(
			R.layout.filter_item,
			parent,
			false
		)
		// The filter_item root must be a ShapeableImageView, or this cast throws.
		return FilterViewHolder(
			FilterItemBinding(
				view as ShapeableImageView
			),
			filterClickListener
		)
	}
}
