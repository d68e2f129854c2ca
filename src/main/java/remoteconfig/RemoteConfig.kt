package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads string values from Firebase Remote Config; an unset key reads as an empty string. */
class RemoteConfig(private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {
    /**
     * Never null: a null from the platform type reads as "".
     */
    fun getString(key: String): String = firebaseRemoteConfig.getString(key) ?: ""
}
