// Stand-in for androidx.webkit's JavaScriptReplyProxyImpl holder (androidx.webkit is not served): only the field
// app.task.MultiTaskCallable sets, the boundary proxy the web view hands over.
package app.bridge

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

open class ProxyReplyHolder {
    @JvmField
    var proxy: JsReplyProxyBoundaryInterface? = null
}
