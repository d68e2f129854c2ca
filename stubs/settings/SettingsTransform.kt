// Stand-in for Firebase Crashlytics' internal SettingsJsonTransform (Crashlytics is not served).
package settings

import common.TimeProvider
import org.json.JSONObject

interface SettingsTransform {
    fun parse(timeProvider: TimeProvider, json: JSONObject): Settings
}
