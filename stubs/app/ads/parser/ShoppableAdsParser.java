// Stand-in for the myTarget SDK's internal statistics parser (not served): only the members this app's code uses.
// It reads the "statistics" array ({type, url} entries) into the given statistics.
package app.ads.parser;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import stats.TrackingStatistics;

public class ShoppableAdsParser {
    public final AdConfig config;
    public final AdEnvironment environment;
    public final Context context;
    public int parseMode;

    public ShoppableAdsParser(AdConfig config, AdEnvironment environment, Context context) {
        this.config = config;
        this.environment = environment;
        this.context = context;
    }

    public void parseStatistics(TrackingStatistics stats, JSONObject json, String bannerId, float duration) {
        JSONArray entries = json.optJSONArray("statistics");
        if (entries == null) {
            return;
        }
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry != null && !entry.optString("type").isEmpty() && !entry.optString("url").isEmpty()) {
                stats.add(entry.optString("type"), entry.optString("url"));
            }
        }
    }
}
