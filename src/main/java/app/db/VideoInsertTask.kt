package app.db

import com.veltelix.pirates.team.app.android.data.local.db.AppDatabase
import com.veltelix.pirates.team.app.android.data.model.VideoLocal

/**
 * Inserts one saved video's row into `video_local` (SaveFaceVideo runs it inside a transaction) and
 * returns the new row id.
 */
class VideoInsertTask(private val database: AppDatabase, private val row: VideoLocal) {
    /**
     * Runs on the caller's coroutine and starts no transaction of its own.
     */
    suspend operator fun invoke(): Long = database.challengeDao().insert(row)
}
