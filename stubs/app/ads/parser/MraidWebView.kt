// Stand-in for the myTarget SDK's internal MraidWebView (not served): a web view that records a user click.
package app.ads.parser

import android.content.Context
import android.webkit.WebView

open class MraidWebView(context: Context) : WebView(context) {
    @JvmField
    var userClicked: Boolean = false
}
