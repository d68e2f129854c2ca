/*
 * Coroutine body that loads every video from the view model's repository, drops those whose
 * filterId equals the view model's current filterId, and publishes the rest in random order
 * through slideUpdateListener.
 */
package app.preview

import com.veltelix.pirates.team.app.android.data.model.Video
import kotlinx.coroutines.CoroutineScope
import preview.PreviewViewModel
import java.util.ArrayList
import java.util.Collections

class RecommendShuffleCoroutine(private val viewModel: PreviewViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videos = viewModel.repository.getVideos()
        // Every video except the ones using the current filter
        val filtered = ArrayList<Video>()
        for (element in videos) {
            val video = element as Video
            if (video.filterId != viewModel.filterId) {
                filtered.add(video)
            }
        }
        val newList = filtered.toMutableList()
        // For example, with A(f1), B(f2), C(f3) and current filter f1, the published list is B and
        // C in either order.
        Collections.shuffle(newList)
        viewModel.slideUpdateListener.value = newList
    }
}
