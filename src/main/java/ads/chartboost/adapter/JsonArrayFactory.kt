/*
 * Wraps any collection in a new JSONArray, usable as a function.
 */
package ads.chartboost.adapter

import org.json.JSONArray

object JsonArrayFactory : (Collection<*>) -> JSONArray {
    override fun invoke(rawList: Collection<*>): JSONArray {
        return JSONArray(rawList)
    }
}
