package app.guideline

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import prefs.PreferencesHolder

/**
 * Owner of the guideline flag: [GuidelineFlagLoader] reads the stored and remote flags with the
 * context of [config] and publishes whether the guideline should be shown to [sink];
 * [GuidelineConfigFetcher] stores that the guideline was shown and then signals [completer].
 */
class ColorRevealer(val config: PreferencesHolder) : ViewModel() {

    /** Each load's answer goes to the collectors present at that time (nothing is replayed). */
    val sink = MutableSharedFlow<Boolean>()

    /** Emits once the stored flag has been written; the last write is replayed. */
    val completer = MutableSharedFlow<Unit>(replay = 1)
}
