// Stand-in for the myTarget SDK's internal base response parser (not served): only the members this app's code
// uses. buildJson reads the response text as a JSON object; text that is not one gives null.
package encoding;

import org.json.JSONObject;

import java.util.ArrayList;

import app.ads.parser.ExtraParams;
import app.ads.parser.SlotParams;
import app.bridge.AdLoadCallback;

public abstract class BaseParser {
    public static JSONObject buildJson(String result, SlotParams slotParams, ExtraParams extraParams,
                                       ArrayList trackers, AdLoadCallback callback) {
        if (result == null) {
            return null;
        }
        try {
            return new JSONObject(result);
        } catch (Exception notJson) {
            return null;
        }
    }
}
