/*
 * Applies PreferencesUpdate(2, null) to the DataStore obtained for the fragment's preferences
 * context, suspending until the edit finishes.
 */
package home

import androidx.datastore.preferences.core.edit
import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import preferences.AppPreferences
import preferences.PreferencesUpdate

suspend fun HomeFragment.suspendUpdatePreferences() {
    val preferences = appPreferences
    val dataStore = AppPreferences.instance.get(preferences.context)
    dataStore.edit(PreferencesUpdate(2, null))
}
