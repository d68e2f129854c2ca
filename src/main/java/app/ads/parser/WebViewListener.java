/*
 * Callbacks for closing, loading a URL, running script and attaching a WebView.
 */
package app.ads.parser;

import android.webkit.WebView;

public interface WebViewListener {

    void close();

    void loadUrl(String url);

    void executeScript(String script);

    void attachWebView(WebView webView);
}
