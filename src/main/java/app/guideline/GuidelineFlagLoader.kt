package app.guideline

import Z8.z6_2
import ad.c0
import app.prefs.BooleanPreferenceFlow
import app.prefs.DataStoreAccess
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigProvider

class GuidelineFlagLoader(private val owner: ColorRevealer) {

    suspend fun load() {
        val dataStore = DataStoreAccess.dataStore(PreferenceStore.Companion, owner.config.context)
        // The remote flag is consulted only when this stored boolean is true; otherwise false is
        // sent without a lookup.
        val isConfigPresent = c0.l(BooleanPreferenceFlow(dataStore.data, 0)) as Boolean
        val isFlagPresent = isConfigPresent && isFlagPresent()
        owner.sink.b(isFlagPresent)
    }

    // Boolean lookup of "enable_guide_line": activated values first, then the defaults.
    private fun isFlagPresent(): Boolean {
        val provider = z6_2.c(DependencyProvider(13)).value as RemoteConfigProvider
        val handler = provider.remoteConfig().g
        val activatedCache = handler.c
        val activatedValue = y8.h_2.b(activatedCache, "enable_guide_line")
        val falsePattern = y8.h_2.f
        val truePattern = y8.h_2.e
        // An activated value matching neither pattern does not return; it falls through to the
        // defaults.
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                handler.a("enable_guide_line", activatedCache.c())
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                handler.a("enable_guide_line", activatedCache.c())
                return false
            }
        }
        val defaultValue = y8.h_2.b(handler.d, "enable_guide_line")
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            // A default matching neither pattern is reported through y8.h_2.c but still yields
            // false.
            if (!falsePattern.matcher(defaultValue).matches()) {
                y8.h_2.c("enable_guide_line", "Boolean")
            }
            return false
        }
        // No value in either source is reported the same way and also yields false.
        y8.h_2.c("enable_guide_line", "Boolean")
        return false
    }
}
