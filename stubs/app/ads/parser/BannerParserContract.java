// Stand-in for the myTarget SDK's internal section parser interface (not served): only the two parse calls this
// app's code implements.
package app.ads.parser;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

import app.bridge.AdLoadCallback;

public interface BannerParserContract {
    EventType parseSingle(JSONObject json, AdConfig config, AdEnvironment env, AdLoadCallback callback,
                          Context context);

    EventType parseList(String result, AdConfig config, EventType root, AdEnvironment env, SlotParams slotParams,
                        ExtraParams extraParams, ArrayList trackers, AdLoadCallback callback, Context context);
}
