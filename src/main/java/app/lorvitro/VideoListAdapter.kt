/*
 * Shows saved videos as cards in a RecyclerView. onCreateViewHolder inflates a card layout, checks
 * that both its image and text children exist, and wraps them in a ResourceHolder.
 * onBindViewHolder loads the thumbnail from the video path, writes the formatted date and attaches
 * a click action for that item.
 */
package app.lorvitro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.filter.DiffItemCallback
import app.filter.SelectionCallback
import app.media.core.ResourceHolder
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import encoding.CodecCapabilities
import encoding.ImageBinding
import encoding.ViewFinder
import java.text.SimpleDateFormat
import java.util.Locale

class VideoListAdapter(val onItemClick: SelectionCallback) : ListAdapter<VideoLocal, VideoViewHolder>(DiffItemCallback(3)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558617, parent, false)
        // id follows the lookup in progress, so the error names the view that is missing. If the
        // image is absent it stays at the first id. If the text is absent it becomes the second
        // id.
        var id = 2131362473
        val imageView = ViewFinder.findChildViewById(2131362473, view) as ShapeableImageView?
        if (imageView != null) {
            id = 2131363151
            val textView = ViewFinder.findChildViewById(2131363151, view) as MaterialTextView?
            if (textView != null) {
                val card = view as MaterialCardView
                // The root view is cast to MaterialCardView, which becomes the holder's itemView.
                return VideoViewHolder(ResourceHolder(12, card, imageView, textView), onItemClick)
            }
        }

        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoLocal = getItem(position)
        val binding = holder.binding

        // Load image
        val imageView = binding.store as ShapeableImageView
        ImageBinding.loadImagePath(imageView, videoLocal.path)

        val uploadDate = videoLocal.date
        var formattedDate: String

        // Format date
        try {
            // The pattern gives a short month name, a two-digit day and a four-digit year in the
            // device locale.
            val inputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            // If format is given a value it cannot format, it throws. The catch then leaves the
            // date text empty instead of failing the bind.
            formattedDate = inputFormat.format(uploadDate)
        } catch (exception: Exception) {
            exception.printStackTrace()
            formattedDate = ""
        }
        val dateTextView = binding.extra as MaterialTextView
        dateTextView.text = formattedDate

        // Set click listener
        val card = binding.handle as MaterialCardView
        // A new ClickAction is set on each bind, so a recycled card reports the item it now shows,
        // not the one it showed before.
        val clickListener = ClickAction(1, holder, videoLocal)
        CodecCapabilities.setOnClickHandler(card, clickListener)
    }

}
