package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Entry point to the app's settings store: [PreferenceStore.Companion]'s `Context.dataStore`, one per application.
 */
object DataStoreAccess {

    /**
     * Lets Java callers reach the extension property, which needs the companion as its receiver.
     */
    @JvmStatic
    fun dataStore(companion: PreferenceStore.Companion, context: Context): DataStore<Preferences> =
        with(companion) { context.dataStore }
}
