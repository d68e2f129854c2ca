package app.lorvitro

class LoadVideosCollector(
    private val viewModel: LorviTroRepository,
) {
    suspend fun run() {
        val db = (viewModel.components as AppComponents).videoDao
        // Flow that re-runs the query whenever the video_local table changes
        val queryFlow = db.getAll()
        // Each result list goes to VideoListCollector. Collection lasts as long as the flow emits,
        // which is why callers launch it.
        queryFlow.collect(VideoListCollector(viewModel))
    }
}
