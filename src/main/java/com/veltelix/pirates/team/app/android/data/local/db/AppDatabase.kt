/*
 * Declares the Room database that holds VideoLocal rows and reached through ChallengeDao, and
 * hands out one lazily built shared instance.
 */
package com.veltelix.pirates.team.app.android.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import dao.ChallengeDao

@Database(entities = [VideoLocal::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun challengeDao(): ChallengeDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The one database of the process, built on first use from the application context. */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases. @Volatile makes the stored instance visible to other
                // threads.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .build()
                    .also { instance = it }
            }
    }
}
