package ads.chartboost.adapter

import org.json.JSONObject

/**
 * Builds an `org.json.JSONObject` from a text response string.
 */
object JsonObjectFactory : (Any?) -> Any? {
    /**
     * Throws ClassCastException for non-String input and JSONException for malformed JSON.
     */
    override fun invoke(p1: Any?): Any? = JSONObject(p1 as String)
}
