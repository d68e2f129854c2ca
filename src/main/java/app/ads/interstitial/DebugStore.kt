/*
 * Keeps the ad debugging switch in the private "ads_debug" preferences file, so it survives
 * restarts; reading an unset value gives off.
 */
package app.ads.interstitial

import android.content.Context
import android.content.SharedPreferences

/** Settings of the ad debugging screen. */
class DebugStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("ads_debug", Context.MODE_PRIVATE)

    var debugEnabled: Boolean
        get() = preferences.getBoolean("debug_enabled", false)
        set(value) = preferences.edit().putBoolean("debug_enabled", value).apply()
}
