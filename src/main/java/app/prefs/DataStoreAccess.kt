package app.prefs

import android.content.Context

/**
 * Entry point to the app's settings store: one shared [PreferenceStore] per application.
 */
object DataStoreAccess {

    @JvmStatic
    fun dataStore(companion: PreferenceStore.Companion, context: Context): PreferenceStore = companion.get(context)
}
