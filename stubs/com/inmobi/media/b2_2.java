package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class b2 (not served): only the members this app's code calls.
public class b2_2 {
    /** Handles a click on the SDK's view; the stand-in has no ad behind the view. */
    public static void a(b2_2 self, android.view.View view) {
    }
}
