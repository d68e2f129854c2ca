package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * One boolean setting read from a stream of settings snapshots. [kind] picks the setting:
 * 0 is "show the guideline", which defaults to true until the guideline has been completed.
 */
class BooleanPreferenceFlow(
    private val data: Flow<Preferences>,
    private val kind: Int,
) : Flow<Boolean> {

    private val key: Preferences.Key<Boolean>
        get() = when (kind) {
            else -> PreferenceStore.KEY_SHOW_GUIDELINE
        }

    private val defaultValue: Boolean
        get() = when (kind) {
            else -> true
        }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key reads as the default. distinctUntilChanged stops edits to other keys from
        // re-emitting the same value.
        data.map { values -> values[key] ?: defaultValue }
            .distinctUntilChanged()
            .collect(collector)
    }
}
