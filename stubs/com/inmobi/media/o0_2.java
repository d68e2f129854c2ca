package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class o0 (not served): only the members this app's code calls.
public class o0_2 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(j7_2 arg, w0_2 target) {
    }
}
