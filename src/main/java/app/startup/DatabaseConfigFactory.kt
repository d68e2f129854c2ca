package app.startup

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper as SupportOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as SupportOpenHelperConfig
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as SupportOpenHelperFactory
import app.holder.FrameworkOpenHelper

class DatabaseConfigFactory(val context: Context) : SupportOpenHelperFactory {

    /**
     * A null or empty name fails with IllegalArgumentException before any helper is built.
     * Otherwise each call returns a new FrameworkOpenHelper.
     */
    override fun create(configuration: SupportOpenHelperConfig): SupportOpenHelper {
        // Get the callback from the configuration
        val dbCallback = configuration.callback

        // Get the database name from the configuration
        val dbName = configuration.name

        // Validate that the database name is not null or empty
        require(!dbName.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }

        // Create and return a FrameworkOpenHelper (the concrete implementation)
        return FrameworkOpenHelper(
            context,
            dbName,
            dbCallback,
            true,
            true
        )
    }
}
