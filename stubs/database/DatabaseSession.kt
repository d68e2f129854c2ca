// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase (internal in the served sqlite-framework): only the wrapped
// platform database encoding's getOrCreateSession compares.
package database

import android.database.sqlite.SQLiteDatabase

class DatabaseSession(@JvmField val sqLiteDatabase: SQLiteDatabase)
