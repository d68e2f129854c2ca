// Stand-in for the Chartboost SDK's internal remote fetch helpers (not served): only the members this code calls.
// Nothing is fetched: each call answers null (no remote value).
package fetch

import android.content.Context

object Fetchers {
    fun fetchProvider(input: Any?, context: Context, mapper: Any?, handler: Any?, dispatcher: Any?): Any? = null

    fun fetchSettings(input: Any?, context: Context, mapper: Any?, handler: Any?, dispatcher: Any?): Any? = null

    fun fetchConfig(input: Any?, context: Context, sdkConfig: Any?, mapper: Any?, handler: Any?, dispatcher: Any?): Any? =
        null
}
