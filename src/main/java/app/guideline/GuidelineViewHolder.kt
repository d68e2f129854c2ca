package app.guideline

import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutBinding

/**
 * One guideline page: the binding's firstChild is the description text, secondChild the image.
 */
class GuidelineViewHolder(val binding: LayoutBinding) : RecyclerView.ViewHolder(binding.root)
