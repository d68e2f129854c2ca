// Stand-in for Firebase Crashlytics' internal Settings (Crashlytics is not served): the parsed
// settings JSON with its version and expiry time.
package settings

import org.json.JSONObject

class Settings(
    @JvmField val settingsVersion: Int,
    @JvmField val cacheDurationSeconds: Int,
    @JvmField val expiresAtMillis: Long,
    @JvmField val json: JSONObject,
)
