package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class t5 (not served): only the members this app's code calls.
public class t5_2 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(t5_2 self, W7_2 arg) {
    }
}
