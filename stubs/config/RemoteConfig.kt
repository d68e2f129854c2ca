// Stand-in for Firebase Remote Config's internal ConfigGetParameterHandler (firebase-config is not
// served): the activated values come first, then the defaults.
package config

import android.util.Log

open class RemoteConfig(
    @JvmField val primary: ConfigSource = ConfigSource(),
    @JvmField val fallback: ConfigSource = ConfigSource(),
) {
    /** Notes that a parameter was read from the given source; the stand-in has no listeners. */
    fun recordAccess(key: String, origin: String) {}

    companion object {
        @JvmStatic
        fun readValue(source: ConfigSource, key: String): String? = source.values[key]

        @JvmStatic
        fun logMissing(key: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}
