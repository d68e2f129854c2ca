/*
 * Holds a row's view references and its click callback, with the bound card as itemView.
 */
package app.lorvitro

import androidx.recyclerview.widget.RecyclerView
import app.filter.SelectionCallback
import app.media.core.ResourceHolder
import com.google.android.material.card.MaterialCardView

class VideoViewHolder(
    val binding: ResourceHolder,
    val onItemClick: SelectionCallback
) : RecyclerView.ViewHolder(binding.handle as MaterialCardView)
