package app.lorvitro

import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import kotlinx.coroutines.flow.FlowCollector

/** Publishes each list the `video_local` query emits as the view model's videos. */
class VideoListCollector(private val viewModel: LorviTroRepository) : FlowCollector<List<VideoLocal>> {
    /**
     * Replaces the whole list each time. A StateFlow drops a value equal to the current one.
     */
    override suspend fun emit(value: List<VideoLocal>) {
        viewModel.videos.value = value
    }
}
