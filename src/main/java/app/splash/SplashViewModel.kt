package app.splash

import androidx.lifecycle.ViewModel
import prefs.PreferencesHolder

/**
 * The splash screen's state: whether this is a first run. A language saved under
 * "pref_language_code" (by the first-run language screen) means the first-run screens were gone
 * through, so the splash leads straight home.
 */
class SplashViewModel(private val preferences: PreferencesHolder) : ViewModel() {

    /**
     * Read on every access rather than cached, so a language saved later changes the answer at
     * once.
     */
    val isFirstRun: Boolean
        get() = preferences.prefs.getString("pref_language_code", null) == null
}
