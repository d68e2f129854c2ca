/*
 * Collects the recommended videos: the empty-state view is visible only when the list is empty,
 * and the list is submitted to the fragment's videoAdapter, which diffs it against the items it
 * already holds.
 */
package app.preview

import androidx.core.view.isVisible
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment
import databinding.EventDispatcher

class RecommendListCollector(private val fragment: PreviewFragment) :
    suspend (List<Video>) -> Unit {
    override suspend fun invoke(value: List<Video>) {
        val videos = value

        val binding = fragment.binding!! as EventDispatcher

        binding.emptyState.isVisible = videos.isEmpty()
        fragment.videoAdapter.submitList(videos)
    }
}
