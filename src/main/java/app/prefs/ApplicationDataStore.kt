package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A Preferences DataStore in the file "[name].preferences_pb", made as the preferencesDataStore delegate makes it
 * (same file, IO scope), but one per application rather than one per process: a new application, as in each test,
 * gets its own store, and the previous one is closed.
 */
class ApplicationDataStore(private val name: String) {

    @Volatile
    private var owner: Context? = null

    @Volatile
    private var store: DataStore<Preferences>? = null

    private var scope: CoroutineScope? = null

    /** The store of [context]'s application. */
    fun get(context: Context): DataStore<Preferences> {
        val app = context.applicationContext
        // Fast path without the lock. The @Volatile fields make a store published by another
        // thread visible here.
        store?.takeIf { owner === app }?.let { return it }
        return synchronized(this) {
            store?.takeIf { owner === app } ?: run {
                // The old store is stopped first, because DataStore refuses two active instances
                // on one file.
                scope?.cancel()
                val newScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                PreferenceDataStoreFactory.create(scope = newScope) { app.preferencesDataStoreFile(name) }
                    .also { scope = newScope; store = it; owner = app }
            }
        }
    }
}
