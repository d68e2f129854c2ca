package app.sound

import androidx.recyclerview.widget.RecyclerView
import app.bridge.AdLoadCallback

/**
 * Holder of one tree node's thumbnail; itemView is the thumbnail image.
 */
class ThumbnailViewHolder(val binding: AdLoadCallback) : RecyclerView.ViewHolder(binding.target)
