package prefs

import android.content.Context
import android.content.SharedPreferences
import app.guideline.DependencyProvider

/**
 * Holds the app's private tracking/settings preferences file, opened lazily on first use.
 */
class PreferencesHolder(val context: Context) {

    /** Opens "TrackingSharePref" (DependencyProvider kind 18) on first read. */
    val preferences: Lazy<Any> = lazy(DependencyProvider(this, 18))

    /**
     * Cast on every read; if the lazy value is not a SharedPreferences this throws
     * ClassCastException.
     */
    val prefs: SharedPreferences
        get() = preferences.value as SharedPreferences
}
