/*
 * Abstract base that joins SupportSQLiteOpenHelper with DelegateProvider and declares nothing
 * more.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class DelegatingOpenHelper implements SupportSQLiteOpenHelper, DelegateProvider {}
