/*
 * ListAdapter that shows recommended videos as cards and compares items with DiffItemCallback(5).
 * onCreateViewHolder inflates the item layout, looks up four required children in a fixed order
 * and wraps them in a NativeAdLoader binding. onBindViewHolder fills that binding from the Video
 * at the position and attaches a click listener built from the holder and the item.
 */
package app.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import app.filter.DiffItemCallback
import app.filter.ItemClickListener
import layouts.NativeAdLoader
import com.veltelix.pirates.team.app.android.data.model.Video
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import encoding.ImageBinding
import encoding.ViewFinder

class VideoAdapter(
    private val onItemClicked: PreviewClickAdapter,
) : ListAdapter<Video, VideoViewHolder>(
    DiffItemCallback(5)

) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558623, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362473
        val thumbnail = ViewFinder.findChildViewById(2131362473, view) as AppCompatImageView?
        if (thumbnail != null) {
            // missingId is moved forward before each lookup, so if for example the third lookup
            // returns null, the exception names the third id.
            missingId = 2131363147
            val credit = ViewFinder.findChildViewById(2131363147, view) as MaterialTextView?
            if (credit != null) {
                missingId = 2131363150
                val caption = ViewFinder.findChildViewById(2131363150, view) as MaterialTextView?
                if (caption != null) {
                    missingId = 2131363155
                    val button = ViewFinder.findChildViewById(2131363155, view) as MaterialButton?
                    if (button != null) {
                        // The inflated root is cast to MaterialCardView, so the layout's root must
                        // be a card view or this throws ClassCastException.
                        val binding = NativeAdLoader(view as MaterialCardView, thumbnail, credit, caption, button, 19)
                        return VideoViewHolder(binding, this.onItemClicked)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = getItem(position)

        val binding = holder.binding

        // A new listener is set on every bind, so a recycled card reports the video it currently
        // shows; the holder gives the listener access to onItemClicked.
        binding.cardView.setOnClickListener(
            ItemClickListener(2, holder, video)
        )
        // The button label is a format string resource filled with video.heart.
        binding.button.text = holder.itemView.context.getString(
            2132017674,
            video.heart
        )
        binding.credit.text = video.credit
        binding.caption.text = video.caption

        ImageBinding.loadGithubImage(
            binding.thumbnail,
            video.thumbnailUrl
        )
    }

}
