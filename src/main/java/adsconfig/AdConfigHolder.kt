package adsconfig

import android.content.Context
import android.content.SharedPreferences
import app.guideline.DependencyProvider

/**
 * The app's own ad settings file ("AppAdsConfig"), shared by the whole process through [instance]
 * and opened on first use.
 */
class AdConfigHolder(context: Context) {

    /**
     * Application context when there is one, so the shared instance keeps no activity alive.
     */
    val context: Context = context.applicationContext ?: context

    /** Opens "AppAdsConfig" (DependencyProvider kind 14) on first read. */
    val preferences: Lazy<Any> = lazy(DependencyProvider(this, 14))

    /**
     * The cast expects kind 14 to yield SharedPreferences; anything else throws ClassCastException
     * here.
     */
    val prefs: SharedPreferences
        get() = preferences.value as SharedPreferences

    /** Whether reel pages show the video feed's player view; on unless the settings file turns it off. */
    fun isShowVideoFeed(): Boolean = prefs.getBoolean("is_show_video_feed", true)

    companion object {
        @JvmField
        var instance: AdConfigHolder? = null
    }
}
