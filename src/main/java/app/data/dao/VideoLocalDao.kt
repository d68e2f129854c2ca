package app.data.dao

import androidx.room.RoomDatabase

/**
 * Access to the stored VideoLocal rows. Queries run against database; TaskCallable's default kind
 * reads every row through it.
 */
class VideoLocalDao(@JvmField val database: RoomDatabase)
