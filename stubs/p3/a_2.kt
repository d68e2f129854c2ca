// Stand-in for an internal class of WorkManager (obfuscated p3.a; not served or not public): only the
// members this app's code uses.
package p3

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Dependency

/** Inserts rows of the Dependency table, ignoring rows that already exist. */
class a_2(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Dependency>(database) {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Dependency) {
        statement.bindString(1, entity.workSpecId)
        statement.bindString(2, entity.prerequisiteId)
    }
}
