package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class w0 (not served): only the members this app's code calls.
public class w0_2 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(android.content.Context context, w0_2 self) {
    }

    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(w0_2 self, qb arg) {
    }

    /** Handles a JSON payload for the SDK; the stand-in drops it. */
    public static void a(w0_2 self, org.json.JSONObject payload) {
    }
}
