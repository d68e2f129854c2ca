// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code calls.
package app.ads.promo;

import android.webkit.WebView;

public interface WebViewListener {
    void onWebViewLoaded(WebView view);
}
