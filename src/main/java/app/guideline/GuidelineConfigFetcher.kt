package app.guideline

import app.prefs.DataStoreAccess
import app.prefs.PreferenceEditAction
import app.prefs.PreferenceStore

class GuidelineConfigFetcher(private val owner: ColorRevealer) {

    suspend fun fetch() {
        val dataStore = DataStoreAccess.dataStore(PreferenceStore.Companion, owner.config.context)
        dataStore.a(h0.g_2(PreferenceEditAction(2, null), null))
        // Completed only after the edit call on dataStore returns.
        owner.completer.b(Unit)
    }
}
