package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The app's small key-value settings store ("app_settings"), a Preferences DataStore: its [Companion] gives a
 * context's store ([DataStoreAccess.dataStore]) and names the keys.
 */
class PreferenceStore private constructor() {

    companion object {
        /**
         * The file is app_settings.preferences_pb. Renaming it leaves existing settings behind in
         * the old file.
         */
        const val FILE_NAME = "app_settings"

        /** Key of the flag that says whether the guideline should still be shown. */
        val KEY_SHOW_GUIDELINE = booleanPreferencesKey("show_guideline")

        /**
         * One holder for the process, so every caller within an application shares a single store.
         */
        private val store = ApplicationDataStore(FILE_NAME)

        /** The settings store of this context's application. */
        val Context.dataStore: DataStore<Preferences>
            get() = store.get(this)
    }
}
