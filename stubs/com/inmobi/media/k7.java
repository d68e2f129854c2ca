package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class k7 (not served): only the members this app's code calls.
public class k7 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(Object value, k7 self) {
    }
}
