package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class f0 (not served): only the members this app's code calls.
public class f0_2 {
    /** Runs the SDK's deferred step for the given object; the stand-in has nothing to run. */
    public static void a(g0_2 target) {
    }
}
