package adsconfig

import android.content.Context
import android.content.SharedPreferences
import app.guideline.DependencyProvider

/**
 * The app's own ad settings file ("AppAdsConfig"), shared by the whole process through [instance]
 * and opened on first use.
 */
class AdConfigHolder(context: Context) {

    val context: Context = context.applicationContext ?: context

    /** Opens "AppAdsConfig" (DependencyProvider kind 14) on first read. */
    val preferences: Lazy<Any> = lazy(DependencyProvider(this, 14))

    val prefs: SharedPreferences
        get() = preferences.value as SharedPreferences

    companion object {
        @JvmField
        var instance: AdConfigHolder? = null
    }
}
