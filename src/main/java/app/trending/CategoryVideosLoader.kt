/*
 * Loads all videos from the repository, chooses or reorders them for the selected category, and
 * posts the list to the sink after a 500 ms pause.
 */
package app.trending

import app.config.ConfigRepository
import com.veltelix.pirates.team.app.android.data.model.Category
import com.veltelix.pirates.team.app.android.data.model.Video
import kotlinx.coroutines.delay

class CategoryVideosLoader(
	private val arguments: ConfigStore,
) {
	suspend fun load() {
		val baseVideos = (arguments.repository as ConfigRepository).getVideos()
		val category = arguments.category
		// The trending path keeps every video and only reorders them. With categories TRENDING, A,
		// B and videos [a1, b1, a2], the result is [a2, a1, b1].
		val finalVideos = if (category.id == Category.TRENDING.id) {
			val trendingCategoryIds = Category.entries.filter {
				it.id != Category.TRENDING.id
			}.map { it.id }
			
			// The first video of every other category is moved to the end of the list.
			val trendingVideos = mutableListOf<Video>()
			trendingCategoryIds.forEach { categoryId ->
				val video = baseVideos.firstOrNull { it.categoryId == categoryId }
				if (video != null) {
					trendingVideos.add(video)
				}
			}
			
			val remainingVideos = baseVideos.filter {
				// Membership uses equals. Any video equal to a picked one is removed here, while
				// only one copy is appended.
				it !in trendingVideos
			}
			
			remainingVideos + trendingVideos
		} else {
			baseVideos.filter { it.categoryId == category.id }
		}
		
		delay(500)
		(arguments.sink).setValue(finalVideos)
	}
}
