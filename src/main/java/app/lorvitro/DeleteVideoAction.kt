package app.lorvitro

import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import encoding.launchWithErrorHandler
import java.io.File

class DeleteVideoAction(private val video: VideoLocal, private val viewModel: LorviTroRepository) {
    /**
     * The file is removed first, then the row changes inside a transaction. After that the list
     * reload is launched, and true is emitted on loading.
     */
    suspend fun run() {
        val file = File(video.path)
        if (file.exists()) {
            file.delete()
        }
        val db = (viewModel.components as AppComponents).videoDao
        withTransaction(db.database, VideoInsertTask(db, video, 1))
        viewModel.launchWithErrorHandler {
            LoadVideosCollector(viewModel).run()
        }
        viewModel.loading.emit(true)
    }
}
