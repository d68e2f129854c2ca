package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class X0 (not served): only the members this app's code calls.
public class X0_2 {
    /** Runs the SDK's deferred step for the given object; the stand-in has nothing to run. */
    public static void b(k_2 target) {
    }
}
