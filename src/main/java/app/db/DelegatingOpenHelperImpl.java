/*
 * Abstract type combining SupportSQLiteOpenHelper and DelegateProvider, with no members of its
 * own.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class DelegatingOpenHelperImpl implements SupportSQLiteOpenHelper, DelegateProvider {}
