package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class u9 (not served): only the members this app's code calls.
public class u9_2 {
    /** Handles a JSON payload for the SDK; the stand-in drops it. */
    public static void b(org.json.JSONObject payload) {
    }
}
