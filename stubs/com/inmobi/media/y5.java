package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class y5 (not served): only the members this app's code calls.
public class y5 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(y5 self, J1_2 arg) {
    }
}
