package app.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * One edit of the settings store, applied by DataStore's `edit`. [kind] picks the edit:
 * 2 records that the guideline has been shown, so [BooleanPreferenceFlow] kind 0 reads false
 * from then on. The continuation argument is the form the callers pass; it is not kept.
 */
class PreferenceEditAction(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (MutablePreferences) -> Unit {

    /**
     * Every kind writes false. Nothing here sets the flag back to true.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            else -> preferences[PreferenceStore.KEY_SHOW_GUIDELINE] = false
        }
    }
}
