package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class i1 (not served): only the members this app's code calls.
public class i1_2 {
    /** Runs the SDK's deferred step for this object; the stand-in has nothing to run. */
    public static void a(i1_2 self) {
    }

    /** Attaches the SDK's view to the given container; the stand-in has no view to attach. */
    public static void a(i1_2 self, android.widget.RelativeLayout container) {
    }
}
