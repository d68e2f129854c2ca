/*
 * Plays the first video from the config repository; an empty list plays nothing.
 */
package home

import com.veltelix.pirates.team.app.android.data.model.Video

suspend fun playFirstVideo(viewModel: HomeViewModel) {
    val video: Video? = viewModel.configRepository.getVideos().firstOrNull()
    video?.let { viewModel.player.play(it) }
}
