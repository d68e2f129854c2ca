/*
 * Holds an item's NativeAdLoader binding, rooted at its card view, together with the click
 * callback.
 */
package app.preview

import androidx.recyclerview.widget.RecyclerView
import layouts.NativeAdLoader

class VideoViewHolder(
    val binding: NativeAdLoader,
    val onItemClicked: PreviewClickAdapter,
) : RecyclerView.ViewHolder(binding.cardView)
