package adsconfig

import android.content.Context
import android.content.SharedPreferences
import app.guideline.DependencyProvider

/**
 * Local ad-config overrides edited from the ads debugger screen, kept in "VeltelixAdsLocalConfig".
 * Each override is a placement key mapped to whether that placement is enabled.
 */
class LocalConfigModule(val context: Context) {

    /** Opens "VeltelixAdsLocalConfig" (DependencyProvider kind 13) on first read. */
    val preferences: Lazy<Any> = lazy(DependencyProvider(this, 13))

    val prefs: SharedPreferences
        get() = preferences.value as SharedPreferences

    /** Stored overrides, placement key to enabled flag. */
    fun overrides(): Map<String, Boolean> =
        prefs.all.mapNotNull { (key, value) -> (value as? Boolean)?.let { key to it } }.toMap()

    fun setOverride(placement: String, enabled: Boolean) {
        // apply() writes to disk in the background; prefs returns the new value at once.
        prefs.edit().putBoolean(placement, enabled).apply()
    }

    fun clear() {
        // Drops every override in one write.
        prefs.edit().clear().apply()
    }
}
