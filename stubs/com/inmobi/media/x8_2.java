package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class x8 (not served): only the members this app's code calls.
public class x8_2 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(L7_2 arg, O7_2 target) {
    }
}
