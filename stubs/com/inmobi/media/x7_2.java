package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class x7 (not served): only the members this app's code calls.
public class x7_2 {
    /** Handles a click on the SDK's view; the stand-in has no ad behind the view. */
    public static void a(x7_2 self, W6_2 item, android.view.View view) {
    }
}
