/*
 * Applies one preference edit to the DataStore, then emits Unit on the owner's completer.
 */
package app.guideline

import androidx.datastore.preferences.core.edit
import app.prefs.DataStoreAccess
import app.prefs.PreferenceEditAction
import app.prefs.PreferenceStore

class GuidelineConfigFetcher(private val owner: ColorRevealer) {

    suspend fun fetch() {
        val dataStore = DataStoreAccess.dataStore(PreferenceStore.Companion, owner.config.context)
        dataStore.edit(PreferenceEditAction(2, null))
        // edit suspends until the write finishes, so this emission comes after it.
        owner.completer.emit(Unit)
    }
}
