package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class b (not served): only the members this app's code calls.
public class b_2 {
    /** Runs the SDK's deferred step for this object; the stand-in has nothing to run. */
    public static void b(b_2 self) {
    }
}
