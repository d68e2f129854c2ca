package app.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one trending video card: itemView is the card, and onItemClicked gets the card's
 * video when it is tapped.
 */
class VideoViewHolder(
    itemView: View,
    val onItemClicked: (Any?) -> Any?,
) : RecyclerView.ViewHolder(itemView)
