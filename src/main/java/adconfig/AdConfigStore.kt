package adconfig

import android.content.Context

/** Shared read access to the ad configuration for the loaders. */
class AdConfigStore(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    fun currentSettings(): AdConfig? = AdConfigSource.get(appContext)

    fun loadConfig(): AdConfig? = currentSettings()

    fun isReady(): Boolean = currentSettings() != null

    fun isEnabled(): Boolean {
        val current = currentSettings() ?: return false
        return current.settings?.enabled ?: true
    }

    companion object {
        @JvmField
        var instance: AdConfigStore? = null
    }
}
