/*
 * Holds a row's bound views and its click callback. binding.card becomes the item view, so it must
 * be a MaterialCardView or construction throws.
 */
package app.trending

import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdLoader
import app.filter.SelectionCallback
import com.google.android.material.card.MaterialCardView

class VideoViewHolder(
	val binding: NativeAdLoader,
    val onItemClicked: SelectionCallback,
) : RecyclerView.ViewHolder(binding.card as MaterialCardView)
