/*
 * Emits true on the owner's sink only when a stored Boolean preference's first value is true and
 * remote config returns true for "enable_guide_line".
 */
package app.guideline

import app.prefs.BooleanPreferenceFlow
import app.prefs.DataStoreAccess
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigProvider
import kotlinx.coroutines.flow.first

class GuidelineFlagLoader(private val owner: ColorRevealer) {

    suspend fun load() {
        val dataStore = DataStoreAccess.dataStore(PreferenceStore.Companion, owner.config.context)
        val isConfigPresent = BooleanPreferenceFlow(dataStore.data, 0).first()
        // Because && short-circuits, remote config is not read when the stored value is false.
        val isFlagPresent = isConfigPresent && isFlagPresent()
        owner.sink.emit(isFlagPresent)
    }

    // Boolean lookup of "enable_guide_line": activated values first, then the defaults.
    private fun isFlagPresent(): Boolean {
        val provider = lazy(ServiceFactory(13)).value as RemoteConfigProvider
        return provider.remoteConfig().getBoolean("enable_guide_line")
    }
}
