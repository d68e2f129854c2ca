package home

import com.veltelix.pirates.team.app.android.ui.fragments.home.HomeFragment
import preferences.AppPreferences
import preferences.PreferencesStore
import preferences.PreferencesUpdate

/**
 * Writes an update built from PreferencesUpdate(2, null) to the app preferences store; suspends
 * until the store call returns.
 */
suspend fun HomeFragment.suspendUpdatePreferences() {
    val preferences = appPreferences
    val dataStore = PreferencesStore.get(AppPreferences.instance, preferences.context)
    dataStore.a(h0.g_2(PreferencesUpdate(2, null), null))
}
