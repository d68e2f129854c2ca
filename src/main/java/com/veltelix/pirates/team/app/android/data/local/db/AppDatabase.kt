package com.veltelix.pirates.team.app.android.data.local.db

import androidx.room.RoomDatabase
import dao.ChallengeDao

/**
 * Room generates the concrete implementation; this only declares the DAO accessor.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun challengeDao(): ChallengeDao
}
