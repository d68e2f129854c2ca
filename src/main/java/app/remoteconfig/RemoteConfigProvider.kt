package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Gives access to the app's Firebase Remote Config instance. */
interface RemoteConfigProvider {
    /**
     * Values read from it are the defaults until a fetch is activated.
     */
    fun remoteConfig(): FirebaseRemoteConfig
}
