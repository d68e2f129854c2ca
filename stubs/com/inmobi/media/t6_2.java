package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class t6 (not served): only the members this app's code calls.
public class t6_2 {
    /** Runs the SDK's deferred step for this object; the stand-in has nothing to run. */
    public static void a(t6_2 self) {
    }
}
