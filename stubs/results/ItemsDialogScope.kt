// Stand-in for the Chartboost SDK's network request result (CBNetworkRequestResult, not served): only the members
// this code uses, a JSON response or an error.
package results

import app.ads.AdError
import org.json.JSONObject

open class ItemsDialogScope(@JvmField val response: JSONObject?, @JvmField val error: AdError?) {
    companion object {
        @JvmStatic
        fun failure(error: AdError): ItemsDialogScope = ItemsDialogScope(null, error)
    }
}
