package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class l2 (not served): only the members this app's code calls.
public class l2_2 {
    /** Runs the SDK's deferred step over the given items; the stand-in has nothing to run. */
    public static void a(java.util.ArrayList<Object> items) {
    }
}
