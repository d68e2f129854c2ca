package adconfig

import android.content.Context

/** Shared read access to the ad configuration for the banner backup lookup. */
class AdConfigRepository(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    /**
     * Reads the same process-wide configuration as AdConfigHolder and loads it on the first call.
     */
    fun load(): AdConfig? = AdConfigSource.get(appContext)

    companion object {
        @JvmField
        @Volatile
        var instance: AdConfigRepository? = null
    }
}
