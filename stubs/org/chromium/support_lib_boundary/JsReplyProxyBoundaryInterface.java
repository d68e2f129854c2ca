// Stand-in for the WebView support library boundary interface (org.chromium.support_lib_boundary, shipped with
// androidx.webkit, which is not served): only the type app.task.MultiTaskCallable names.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
