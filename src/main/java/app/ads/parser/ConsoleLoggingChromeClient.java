/*
 * Writes each JavaScript console message from a WebView, with its line number, to the debug log.
 */
package app.ads.parser;

import encoding.DebugLog;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLoggingChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        DebugLog.debug((String) null,
                "BannerWebView$MyWebChromeClient: JS console message "
                        + consoleMessage.message()
                        + " at line "
                        + consoleMessage.lineNumber());
        // Returning false leaves the message to WebChromeClient's default handling as well.
        return false;
    }

}
