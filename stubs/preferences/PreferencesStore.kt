// Stand-in for the app's Preferences DataStore (androidx.datastore, not served): only what this app's code uses,
// kept in a SharedPreferences file of the store's name.
package preferences

import android.content.Context
import android.content.SharedPreferences
import h0.g_2

class PreferencesStore(private val prefs: SharedPreferences) {

    /** updateData: runs the edit step's changes on the stored values and saves them. */
    suspend fun a(edit: g_2) {
        val editor = prefs.edit()
        edit.transform(editor)
        editor.apply()
    }

    companion object {
        /** The store of [delegate] in [context]. */
        @JvmStatic
        fun get(delegate: AppPreferences, context: Context): PreferencesStore =
            PreferencesStore(context.getSharedPreferences(delegate.name, Context.MODE_PRIVATE))
    }
}
