package helpers

import com.google.gson.Gson

/**
 * A new Gson is built on each call; nothing is cached.
 */
object ConfigFormatter {
    /** The config as JSON for the log; "null" when there is none. */
    @JvmStatic
    fun describe(config: Any?): String = if (config == null) "null" else Gson().toJson(config)
}
