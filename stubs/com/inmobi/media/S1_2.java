package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class S1 (not served): only the members this app's code calls.
public class S1_2 {
    /** Runs the SDK's deferred web-view step; the stand-in has no ad to load. */
    public static void a(S1_2 self, N1_2 payload, android.os.Handler handler, T1_2 key, android.webkit.WebView webView) {
    }
}
