/*
 * Maps an AdSizeConfig to a flat JSONObject and back, storing each integer list as one
 * semicolon-joined string so that output of toAdSizeConfigJson can be read back by
 * parseAdSizeConfig. Both directions return null for null input, and also return null, after
 * printing the stack trace, when they catch an exception. setViewWidth shares no state with the
 * converters.
 */
package encoding

import android.view.View
import adconfig.AdSizeConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts AdSizeConfig to and from JSONObject.
 */
object AdSizeConfigJson {

    fun parseAdSizeConfig(json: JSONObject?): AdSizeConfig? {
        if (json == null) return null
        return try {
            // Missing keys fall back to 0 or an empty list, and list entries that are not integers
            // are dropped, so "10;x;30" parses to [10, 30].
            AdSizeConfig(
                targetCtr = json.optInt("target_ctr", 0),
                arraySize = json.optString("array_size", "").let { raw ->
                    if (raw.isEmpty()) emptyList()
                    else raw.split(";").mapNotNull { it.toIntOrNull() }
                },
                percentRangeLargest = json.optString("percent_range_largest", "").let { raw ->
                    if (raw.isEmpty()) emptyList()
                    else raw.split(";").mapNotNull { it.toIntOrNull() }
                },
                percentRangeMedium = json.optString("percent_range_medium", "").let { raw ->
                    if (raw.isEmpty()) emptyList()
                    else raw.split(";").mapNotNull { it.toIntOrNull() }
                },
                percentRangeSmallest = json.optString("percent_range_smallest", "").let { raw ->
                    if (raw.isEmpty()) emptyList()
                    else raw.split(";").mapNotNull { it.toIntOrNull() }
                },
                position = json.optString("position", "")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setViewWidth(width: Int, view: View) {
        // Assumes the view already has layout params; requestLayout is what makes the new width
        // get measured and drawn.
        view.layoutParams.width = width
        view.requestLayout()
    }

    fun toAdSizeConfigJson(config: AdSizeConfig?): JSONObject? {
        if (config == null) return null
        return try {
            JSONObject().apply {
                put("target_ctr", config.targetCtr)
                // An empty list is written as an empty string, which parseAdSizeConfig reads back
                // as an empty list.
                put("array_size", config.arraySize.joinToString(";"))
                put("percent_range_largest", config.percentRangeLargest.joinToString(";"))
                put("percent_range_medium", config.percentRangeMedium.joinToString(";"))
                put("percent_range_smallest", config.percentRangeSmallest.joinToString(";"))
                put("position", config.position)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
