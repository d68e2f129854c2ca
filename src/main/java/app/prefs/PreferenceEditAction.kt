package app.prefs

import android.content.SharedPreferences

/**
 * One edit of the settings store, applied by [PreferenceStore.edit]. [kind] picks the edit:
 * 2 records that the guideline has been shown, so [BooleanPreferenceFlow] kind 0 reads false
 * from then on. The continuation argument is the form the callers pass; it is not kept.
 */
class PreferenceEditAction(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        when (kind) {
            else -> editor.putBoolean(PreferenceStore.KEY_SHOW_GUIDELINE, false)
        }
    }
}
