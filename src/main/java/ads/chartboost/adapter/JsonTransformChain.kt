package ads.chartboost.adapter

import org.json.JSONObject

/**
 * A sequential chain of transforms that are applied to a JSON object one after the other.
 */
class JsonTransformChain {
    val steps = ArrayList<JsonTransformChain>()

    /**
     * Applies all the steps in the chain to [json] and returns the overall result.
     */
    fun apply(json: JSONObject): JSONObject {
        var transformedJson = json
        // Steps run in insertion order, each taking the previous step's output; with no steps the
        // same json instance is returned.
        for (step in steps) {
            transformedJson = step.apply(transformedJson)
        }
        return transformedJson
    }
}
