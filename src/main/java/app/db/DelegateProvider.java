package app.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Implemented by open helpers that wrap another SupportSQLiteOpenHelper and expose it.
 */
public interface DelegateProvider {
    SupportSQLiteOpenHelper getDelegate();
}
