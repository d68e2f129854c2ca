package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.coroutines.Continuation

/**
 * A change to the app preferences store, applied by DataStore's `edit`, picked by [kind]. Kind 2 (and any other)
 * records that the home screen has been reached.
 */
class PreferencesUpdate(
    val kind: Int,
    completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // Every kind falls to the else branch, so any update sets the home-reached flag to true.
        when (kind) {
            else -> preferences[KEY_HOME_REACHED] = true
        }
    }

    companion object {
        val KEY_HOME_REACHED = booleanPreferencesKey("home_reached")
    }
}
