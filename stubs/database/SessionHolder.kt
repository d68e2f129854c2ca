// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder (not public in the served sqlite-framework):
// only the held session encoding's getOrCreateSession reads and replaces.
package database

class SessionHolder(@JvmField var session: DatabaseSession?)
