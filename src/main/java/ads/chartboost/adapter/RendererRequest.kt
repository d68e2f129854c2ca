/*
 * A network request whose behaviour depends on the integer requestType. Type 0 builds its own
 * request with fixed JSON headers and a UTF-8 body. Type 1 parses the reply as a JSON object and
 * finishes without the base class's finish step. Every other step or type defers to AdHandle.
 */
package ads.chartboost.adapter

import app.media.core.ResourceHolder
import app.ads.AdError
import results.ItemsDialogScope

import org.json.JSONException
import org.json.JSONObject

internal class RendererRequest(
    url: String,
    name: String,
    settings: RequestSettings,
    attempts: Int,
    listener: ResponseListener,
    eventType: EventType,
    priority: Int,
    @JvmField val requestType: Int
) : AdHandle(url, name, settings, attempts, listener, eventType, priority) {

    private fun reserved() {

    }

    override fun createRequest(): ResourceHolder {
        // Only type 0 gets a custom holder; every other value, including 1, builds the base
        // class's request.
        return when (requestType) {
            0 -> {
                val headers =
                    mapOf(
                        "Accept" to "application/json",
                        "X-Chartboost-Client" to "Chartboost-Android-SDK " + " " + "9.7.0",
                        "X-Chartboost-API" to "9.7.0"
                    )
                // bodyArray is turned into text with toString and sent as UTF-8 bytes.
                val body =
                    bodyArray.toString().toByteArray(Charsets.UTF_8)
                return ResourceHolder(
                    14,
                    headers,
                    body,
                    "application/json"
                )
            }

            else -> return super.createRequest()
        }
    }

    override fun parseResponse(response: CBNetworkServerResponse): ItemsDialogScope {
        return when (requestType) {
            // A reply that is not valid JSON does not throw; it is logged and becomes a failure
            // with error code 7 and the message "No Bid".
            1 -> {
                try {
                    ItemsDialogScope(JSONObject(String(response.data)), null)
                } catch (e: JSONException) {
                    Logs.logMessage(
                        "y8", "parseServerResponse: " + e)
                    ItemsDialogScope.failure(
                        AdError(7, "No Bid")
                    )
                }
            }

            else -> return super.parseResponse(response)
        }
    }

    /**
     * For type 1 nothing runs here, so the base class's finish handling is skipped; other types
     * run it.
     */
    override fun onFinish() {
        when (requestType) {
            1 -> {

            }
            else -> super.onFinish()
        }
    }
}
