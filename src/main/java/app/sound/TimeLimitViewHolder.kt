/*
 * Holds one time limit item's binding; its root is the item view.
 */
package app.sound

import androidx.recyclerview.widget.RecyclerView

class TimeLimitViewHolder(
	val binding: TimeLimitItemBinding,
	val timeLimitClickListener: CameraSelectionHandler
) : RecyclerView.ViewHolder(binding.root)
