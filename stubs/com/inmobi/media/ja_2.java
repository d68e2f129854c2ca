package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class ja (not served): only the members this app's code calls.
public class ja_2 {
    /** Runs the SDK's deferred step; the stand-in has nothing to run. */
    public static void a(ja_2 self, ma_2 arg) {
    }
}
