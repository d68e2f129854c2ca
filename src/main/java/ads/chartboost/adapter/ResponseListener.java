/*
 * Callback taking an AdHandle with either a z4.c_2 error or a JSONObject response.
 */
package ads.chartboost.adapter;

import org.json.JSONObject;

public interface ResponseListener {
    void onError(AdHandle handle, z4.c_2 error);

    void onResult(AdHandle handle, JSONObject response);
}
