package app.sound

import androidx.recyclerview.widget.RecyclerView

/**
 * FilterViewHolder
 *
 * ViewHolder for a single filter item in the RecyclerView.
 *
 * @param binding The ViewBinding for the filter item layout (FilterItemBinding).
 * @param filterClickListener Listener callback for handling filter selection.
 */
class FilterViewHolder(
	val binding: FilterItemBinding,
	private val filterClickListener: CameraSelectionHandler
) : RecyclerView.ViewHolder(binding.root)
