package app.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's small key-value settings store ("app_settings"), read as a flow of snapshots: [data]
 * emits the current values at once and again after every change.
 */
class PreferenceStore internal constructor(val preferences: SharedPreferences) {

    val data: Flow<Map<String, *>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ -> trySend(prefs.all.toMap()) }
        trySend(preferences.all.toMap())
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun edit(block: SharedPreferences.Editor.() -> Unit) {
        preferences.edit().apply(block).apply()
    }

    companion object {
        const val FILE_NAME = "app_settings"

        /** Key of the flag that says whether the guideline should still be shown. */
        const val KEY_SHOW_GUIDELINE = "show_guideline"

        @Volatile
        private var instance: PreferenceStore? = null

        @Volatile
        private var owner: Context? = null

        /** One store per application (a new application, as in each test, gets its own). */
        internal fun get(context: Context): PreferenceStore {
            val app = context.applicationContext
            return instance?.takeIf { owner === app } ?: synchronized(this) {
                instance?.takeIf { owner === app } ?: PreferenceStore(
                    app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                ).also { instance = it; owner = app }
            }
        }
    }
}
