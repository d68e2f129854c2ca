// Stand-in for Firebase Crashlytics' internal DefaultSettingsJsonTransform (Crashlytics is not
// served): reads the cache duration (default one hour) and stamps the expiry time.
package settings

import common.TimeProvider
import org.json.JSONObject

class DefaultSettingsTransform : SettingsTransform {
    override fun parse(timeProvider: TimeProvider, json: JSONObject): Settings {
        // Ignores timeProvider; Crashlytics reads its clock.
        val cacheDuration = json.optInt("cache_duration", 3600)
        return Settings(
            json.optInt("settings_version", 0),
            cacheDuration,
            System.currentTimeMillis() + cacheDuration * 1000L,
            json,
        )
    }
}
