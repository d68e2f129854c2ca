package preferences

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

/**
 * A change to the app preferences store, picked by [kind]. Kind 2 (and any other) records that the
 * home screen has been reached.
 */
class PreferencesUpdate(
    val kind: Int,
    completion: Continuation<*>?,
) : suspend (SharedPreferences.Editor) -> Unit {

    override suspend fun invoke(preferences: SharedPreferences.Editor) {
        when (kind) {
            else -> preferences.putBoolean(KEY_HOME_REACHED, true)
        }
    }

    companion object {
        const val KEY_HOME_REACHED = "home_reached"
    }
}
