// Stand-in for the Chartboost SDK's queued network request (CBRequest, not served): only the members this code
// uses. No request is sent: nothing queues it.
package ads.chartboost.adapter

import app.media.core.ResourceHolder
import org.json.JSONArray
import org.json.JSONObject
import results.ItemsDialogScope

/** How a request is sent (timeouts, retries). */
open class RequestSettings

open class AdHandle(
    @JvmField val url: String,
    @JvmField val name: String,
    @JvmField val settings: RequestSettings,
    @JvmField val attempts: Int,
    @JvmField val listener: ResponseListener,
    @JvmField val eventType: EventType,
    @JvmField val priority: Int
) {
    /** The request body's entries. */
    @JvmField
    val bodyArray = JSONArray()

    /** The request to send: kind 14 (headers, body, content type), here without headers or body. */
    open fun createRequest(): ResourceHolder = ResourceHolder(14, emptyMap<String, String>(), null, null)

    open fun parseResponse(response: CBNetworkServerResponse): ItemsDialogScope =
        ItemsDialogScope(JSONObject(String(response.data)), null)

    open fun onFinish() {
    }
}
