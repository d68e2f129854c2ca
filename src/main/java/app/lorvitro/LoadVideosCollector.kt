package app.lorvitro

class LoadVideosCollector(
    private val viewModel: LorviTroRepository,
) {
    suspend fun run() {
        val db = (viewModel.components as AppComponents).videoDao
        val query = RoomQuery.acquire(0, "SELECT * FROM video_local")
        val tableNames = arrayOf("video_local")
        // Flow that re-runs the query whenever the video_local table changes
        val queryFlow = TableQueryFlow(db.database, tableNames, QueryCallable(5, db, query), null)
        // Each result list goes to VideoListCollector. Collection lasts as long as the flow emits,
        // which is why callers launch it.
        WrappedFlow(queryFlow).collect(VideoListCollector(viewModel, 1))
    }
}
