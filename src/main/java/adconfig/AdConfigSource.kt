package adconfig

import android.content.Context
import android.util.Log
import app.utils.AdUtils
import com.google.gson.Gson

/**
 * Keeps the parsed ad configuration for the whole process and the JSON it came from in shared
 * preferences, so the last fetched configuration is available at the next start.
 */
object AdConfigSource {
    private const val PREFS = "ad_config"
    private const val KEY_JSON = "ad_config_json"

    /** Remote config key whose value is the ad configuration JSON. */
    const val REMOTE_KEY = "ad_config"

    /** The ad configuration shipped with the app, used until one has been fetched. */
    private const val ASSET = "ad_config.json"

    @Volatile
    private var config: AdConfig? = null
    @Volatile
    private var loaded = false

    fun get(context: Context): AdConfig? {
        // Double-checked, so the lock is taken only until the first load is done.
        if (!loaded) {
            synchronized(this) {
                if (!loaded) {
                    val json = context.applicationContext
                        .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_JSON, null)
                    // Until a configuration has been fetched, the one shipped in the assets is used.
                    config = parse(json) ?: parse(readAsset(context))
                    // AdUtils.settings is filled on load too, and falls back to default settings
                    // when nothing parses.
                    AdUtils.settings = config?.settings ?: AdSettings()
                    // Set after config, so a reader that sees loaded also sees the configuration.
                    loaded = true
                }
            }
        }
        return config
    }

    /** Stores [json] and makes it the current configuration; blank or invalid JSON keeps the old one. */
    fun update(context: Context, json: String?) {
        // Nothing is stored unless the JSON parses, so a bad fetch never overwrites the saved
        // copy.
        val parsed = parse(json) ?: return
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY_JSON, json).apply()
        synchronized(this) {
            config = parsed
            AdUtils.settings = parsed.settings ?: AdSettings()
            // Marks it loaded so a later get() does not replace the fetched configuration with the
            // stored or shipped one.
            loaded = true
        }
    }

    /**
     * A missing or unreadable asset gives null, so get() returns null instead of throwing.
     */
    private fun readAsset(context: Context): String? = try {
        context.assets.open(ASSET).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }

    private fun parse(json: String?): AdConfig? {
        // Blank input counts as no configuration and is not logged as invalid.
        if (json.isNullOrBlank()) return null
        return try {
            Gson().fromJson(json, AdConfig::class.java)
        } catch (e: Exception) {
            Log.w("AdConfigSource", "Invalid ad config", e)
            null
        }
    }
}
