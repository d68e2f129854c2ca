// Stand-in for the myTarget SDK's internal BannerWebView (not served): a web view that records a user click.
package app.ads.parser

import android.content.Context
import android.webkit.WebView

open class BannerWebView(context: Context) : WebView(context) {
    @JvmField
    var userClicked: Boolean = false
}
