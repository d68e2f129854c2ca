package adconfig

import android.content.Context
import remoteconfig.RemoteConfigFetcher

/** Shared access to the ad configuration, filled from remote config. */
class AdConfigHolder(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    /** The current configuration; null until one has been fetched. */
    val config: AdConfig?
        get() = AdConfigSource.get(appContext)

    /**
     * Returns the same value as the config property, for callers that use a function.
     */
    fun config(): AdConfig? = config

    /** The current configuration, under the names the loaders use. */
    fun currentSettings(): AdConfig? = config

    fun loadConfig(): AdConfig? = config

    fun isReady(): Boolean = config != null

    /** Ads are on when a configuration exists and its settings do not switch them off. */
    fun isEnabled(): Boolean {
        // With no configuration at all (nothing stored and no asset), ads stay off.
        val current = config ?: return false
        // A missing settings block leaves ads on; only enabled = false turns them off.
        return current.settings?.enabled ?: true
    }

    /** Takes the ad configuration from a finished remote config fetch. */
    fun update(context: Context, fetcher: RemoteConfigFetcher) {
        // A missing or invalid value leaves the current configuration in place.
        AdConfigSource.update(context, fetcher.getString(AdConfigSource.REMOTE_KEY))
    }

    companion object {
        @JvmField
        var instance: AdConfigHolder? = null

        /** The shared holder, created with [context] on first use. */
        @JvmStatic
        fun getInstance(context: Context): AdConfigHolder {
            // Built once, so only the first caller's context is used.
            if (instance == null) {
                instance = AdConfigHolder(context)
            }
            return instance!!
        }
    }
}
