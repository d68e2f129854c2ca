/*
 * Shows the items of a Graph as thumbnail images in a RecyclerView. The item count and each item's
 * path come from the thumbnails field, and each view holder wraps one inflated ImageView.
 */
package app.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.bridge.AdLoadCallback
import com.veltelix.pirates.team.app.android.R
import encoding.ImageBinding
import graph.Graph

class ThumbnailAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   /**
    * Null until assigned, and while null the adapter reports zero items; assigning it does not
    * itself notify the RecyclerView.
    */
   var thumbnails: Graph?=null

    override fun getItemCount(): Int {
        return thumbnails?.items?.size ?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.thumbnail_item, parent, false)
        
        val binding = AdLoadCallback(view as ImageView)
        return ThumbnailViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ThumbnailViewHolder).let {
            // Each item's value is read as a path string. A path containing "Default"
            // (case-sensitive) shows the bundled drawable instead of being loaded.
            val thumbnail = thumbnails?.itemAt(position)
            val path = thumbnail?.value as String

            // Paths matching "Default" use a bundled image
            if (path.contains("Default", false)) {
                // Set the bundled thumbnail directly using setImageResource
                it.binding.target.setImageResource(R.drawable.ic_close)
            } else {
                // Otherwise load the thumbnail from its path
                ImageBinding.loadGithubImagePlain(it.binding.target,path)
            }
        }
    }
}
