package app.guideline

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import prefs.PreferencesHolder

/**
 * Owner of the guideline flag: [GuidelineFlagLoader] reads the stored and remote flags with the
 * context of [config] and publishes whether the guideline should be shown to [sink].
 */
class ColorRevealer(val config: PreferencesHolder) : ViewModel() {

    /** Last published value is replayed to new collectors. */
    val sink = MutableSharedFlow<Boolean>(replay = 1)
}
