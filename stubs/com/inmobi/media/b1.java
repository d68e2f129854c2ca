package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class b1 (not served): only the members this app's code calls.
public class b1 {
    /** Runs the SDK's deferred step for this object; the stand-in has nothing to run. */
    public static void a(b1 self) {
    }
}
