package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class i5 (not served): only the members this app's code calls.
public class i5_2 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(i5_2 self, k0_2 arg) {
    }
}
