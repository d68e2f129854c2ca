package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import kotlinx.coroutines.flow.Flow

/**
 * The app's saved recordings, table `video_local` (AppDatabase.challengeDao()). Room generates the
 * implementation.
 */
@Dao
interface ChallengeDao {

    /** Every saved video, newest first; emits again whenever the table changes. */
    @Query("SELECT * FROM video_local ORDER BY date DESC")
    fun getAll(): Flow<List<VideoLocal>>

    /**
     * Returns the new row id; by Room's default, a primary key conflict aborts the insert.
     */
    @Insert
    suspend fun insert(video: VideoLocal): Long

    /**
     * Rows are matched by primary key only.
     */
    @Delete
    suspend fun delete(video: VideoLocal)
}
