package listitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that reports clicks by position: the row's click (ClickDispatcher's default kind)
 * hands its laid-out position to onItemClick.
 */
open class PositionViewHolder(itemView: View, val onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView)
