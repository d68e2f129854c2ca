package app.lorvitro

import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import encoding.launchWithErrorHandler
import java.io.File

class DeleteVideoAction(private val video: VideoLocal, private val viewModel: LorviTroRepository) {
    /**
     * The file is removed first, then the row is deleted (in Room's transaction). After that the list
     * reload is launched, and true is emitted on loading.
     */
    suspend fun run() {
        val file = File(video.path)
        if (file.exists()) {
            file.delete()
        }
        val db = (viewModel.components as AppComponents).videoDao
        db.delete(video)
        viewModel.launchWithErrorHandler {
            LoadVideosCollector(viewModel).run()
        }
        viewModel.loading.emit(true)
    }
}
