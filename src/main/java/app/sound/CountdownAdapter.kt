package app.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.CountdownSelector
import com.google.android.material.textview.MaterialTextView
import app.filter.DiffItemCallback
import encoding.setTextColorRes

/**
 * CountdownAdapter
 *
 * RecyclerView adapter for displaying available countdown options
 * in the UI. Supports item selection and updates
 * via DiffUtil for efficient list updates.
 *
 * @param countdownClickListener Listener for handling item click events.
 */
class CountdownAdapter(
	private val countdownClickListener: CameraSelectionHandler
) : ListAdapter<CountdownSelector, CountdownViewHolder>(
	DiffItemCallback(12)
) {

	override fun onBindViewHolder(holder: CountdownViewHolder, position: Int) {
		val currentItem = getItem(position)

		// Set click listener
		holder.binding.textView.setOnClickListener {
			// Captures this bind's item; rebinding the recycled view replaces the listener.
			countdownClickListener(currentItem)
		}

		// Set text
		holder.binding.textView.text = currentItem.countDownItem.displayTime

		// Highlight selected item
		holder.binding.textView.apply {
			// Both branches assign background and color, so a recycled view never keeps an earlier
			// item's highlight.
			background = when {
				currentItem.isSelected -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.firefox_background)
				else -> null
			}
			setTextColorRes(if (currentItem.isSelected) R.color.fxRP10 else R.color.body_text_color)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountdownViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(
			R.layout.countdown_item,
			parent,
			false
		)
		// The countdown_item root is the text view itself, passed as both text view and root;
		// another root type makes the cast throw.
		return CountdownViewHolder(
			CountdownItemBinding(view as MaterialTextView, view),
			countdownClickListener
		)
	}
}
