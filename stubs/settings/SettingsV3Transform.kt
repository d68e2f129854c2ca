// Stand-in for Firebase Crashlytics' internal SettingsV3JsonTransform (Crashlytics is not
// served): version 3 settings carry their own expiry time when present.
package settings

import common.TimeProvider
import org.json.JSONObject

class SettingsV3Transform : SettingsTransform {
    override fun parse(timeProvider: TimeProvider, json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", 3600)
        val expiresAt = if (json.has("expires_at")) {
            json.getLong("expires_at")
        } else {
            // Ignores timeProvider; Crashlytics reads its clock.
            System.currentTimeMillis() + cacheDuration * 1000L
        }
        return Settings(3, cacheDuration, expiresAt, json)
    }
}
