package app.lorvitro

import android.content.Context
import androidx.room.Room
import com.veltelix.pirates.team.app.android.data.local.db.AppDatabase
import dao.ChallengeDao

/**
 * What the saved-video code reaches on the device: the app context, the Room database and the DAO
 * of its `video_local` table. One instance for the app (Koin single in StorageModule).
 */
class AppComponents(val context: Context) {

    /**
     * Built on first access, not at construction. The application context keeps the database from
     * holding an Activity.
     */
    val database: AppDatabase by lazy {
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME).build()
    }

    /**
     * Asks the database on each access; no DAO is cached here.
     */
    val videoDao: ChallengeDao
        get() = database.challengeDao()

    private companion object {
        const val DATABASE_NAME = "app_database"
    }
}
