package di

import app.remoteconfig.RemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Process-wide holder of the app's remote configuration, plus one optional action to run once
 * the configuration is ready.
 */
class AppContainer : RemoteConfigProvider {

    /** Run once and cleared by whoever consumes it. */
    var pendingAction: Runnable? = null

    val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    /** The container currently in use. */
    fun current(): AppContainer = this

    override fun remoteConfig(): FirebaseRemoteConfig = remoteConfig
}
