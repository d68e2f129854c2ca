package com.veltelix.pirates.team.app.android.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import dao.ChallengeDao

/**
 * Room generates the concrete implementation; this only declares the DAO accessor.
 */
@Database(entities = [VideoLocal::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun challengeDao(): ChallengeDao
}
