/*
 * Lists the time limit options as text chips, highlights the selected one and forwards clicks to
 * the shared selection handler. Each list holds one TimeLimitSelector per TimeLimit, and only the
 * chosen one is marked selected, as built by the view model. ListAdapter diffs each new list with
 * DiffItemCallback(13).
 */
package app.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.TimeLimitSelector
import com.google.android.material.textview.MaterialTextView
import app.filter.DiffItemCallback
import encoding.setTextColorRes

class TimeLimitAdapter(
    private val timeLimitClickListener: CameraSelectionHandler
) : ListAdapter<TimeLimitSelector, TimeLimitViewHolder>(DiffItemCallback(13)) {

    override fun onBindViewHolder(holder: TimeLimitViewHolder, position: Int) {
        val currentItem = getItem(position)

        // Set click listener
        holder.binding.textView.setOnClickListener {
            // Passes the whole selector rather than the position, so the handler gets the tapped
            // TimeLimit.
            timeLimitClickListener(currentItem)
        }

        // Set text
        holder.binding.textView.text = currentItem.timeLimit.displayText

        // Highlight selected item
        holder.binding.textView.apply {
            // Both the background and the text colour are set in each branch. This resets a
            // recycled view that last showed the selected chip.
            background = when {
                currentItem.selected -> ContextCompat.getDrawable(holder.itemView.context, R.drawable.managed_layer_bg)
                else -> null
            }
            setTextColorRes(
                if (currentItem.selected)
                    R.color.white
                else
                    R.color.body_text_color
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLimitViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.time_limit_item, parent, false
        )

        return TimeLimitViewHolder(
            TimeLimitItemBinding(view as MaterialTextView, view),
            timeLimitClickListener
        )
    }
}
