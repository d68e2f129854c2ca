package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class vc (not served): only the members this app's code calls.
public class vc_2 {
    /** Runs the SDK's deferred step for the given object; the stand-in has nothing to run. */
    public static void a(wc_2 target) {
    }
}
