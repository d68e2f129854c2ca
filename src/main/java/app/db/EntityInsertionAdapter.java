/*
 * Runs one shared insert statement per entity. Subclasses bind the entity's values, insert
 * executes the statement, and the statement is then released.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase eventDispatcher) {
        super(eventDispatcher);
    }

    public abstract void bind(SupportSQLiteStatement supportStatement, Object entity);

    public void insert(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
