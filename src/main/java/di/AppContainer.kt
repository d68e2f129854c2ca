package di

import app.remoteconfig.RemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfig

/**
 * Process-wide holder of the app's remote configuration, plus one optional action to run once
 * the configuration is ready.
 */
class AppContainer : RemoteConfigProvider {

    /** Run once and cleared by whoever consumes it. */
    var pendingAction: Runnable? = null

    /**
     * Fetched from FirebaseRemoteConfig on every read; this class holds no reference of its own.
     */
    val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    /** The remote configuration in use, read parameter by parameter (activated values, then defaults). */
    class Current(@JvmField val remoteConfig: RemoteConfig)

    /** The configuration currently in use. */
    fun current(): Current = Current(parameterValues)

    /**
     * The provider interface gets the same shared instance as the property.
     */
    override fun remoteConfig(): FirebaseRemoteConfig = remoteConfig

    /**
     * Every current() call wraps this one reader in a new Current, so all of them read the same
     * values.
     */
    private companion object {
        /** One shared parameter reader for the process. */
        val parameterValues = RemoteConfig()
    }
}
