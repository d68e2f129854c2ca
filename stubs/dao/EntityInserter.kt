// Stand-in for WorkManager's generated Preference insertion adapter (internal to PreferenceDao_Impl):
// only the members this app's code calls.
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference

/** Inserts or replaces rows of the Preference table. */
class EntityInserter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Preference>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Preference) {
        statement.bindString(1, entity.key)
        val value = entity.value
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
    }
}
