package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class k1 (not served): only the members this app's code calls.
public class k1 {
    /** Runs the SDK's deferred step for this object; the stand-in has nothing to run. */
    public static void a(k1 self) {
    }
}
