package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class bc (not served): only the members this app's code calls.
public class bc_2 {
    /** Runs the SDK's deferred step for this object; the stand-in has nothing to run. */
    public static void a(bc_2 self) {
    }
}
