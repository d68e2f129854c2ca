package app.sound

import androidx.recyclerview.widget.RecyclerView

/**
 * CountdownViewHolder
 *
 * ViewHolder for a single countdown option item in the RecyclerView.
 *
 * @param binding ViewBinding for the countdown item layout (CountdownItemBinding).
 * @param countdownClickListener Listener to handle countdown item selection.
 */
class CountdownViewHolder(
	val binding: CountdownItemBinding,
	val countdownClickListener: CameraSelectionHandler
) : RecyclerView.ViewHolder(binding.root)
