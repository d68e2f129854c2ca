// Stand-in for an internal class of the myTarget SDK (not served): only the members this app's code calls.
package adsdk;

import android.util.Log;
import android.webkit.WebView;

/** Holds the WebView an ad was shown in. */
public class WebViewHolder {
    public WebView webView;

    public static void logError(Throwable error) {
        Log.w("WebViewHolder", "WebView destroy failed", error);
    }
}
