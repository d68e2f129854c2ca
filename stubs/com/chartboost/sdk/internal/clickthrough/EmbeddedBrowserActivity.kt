// Stand-in for the Chartboost SDK's internal EmbeddedBrowserActivity (not served): only what this app's code uses
// (the class as an Activity intent target, and its lazily built container and web view).
package com.chartboost.sdk.internal.clickthrough

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import app.clickthrough.BrowserViewFactory

class EmbeddedBrowserActivity : Activity() {
    @JvmField
    val d: Lazy<FrameLayout> = lazy { BrowserViewFactory(this, 0).invoke() as FrameLayout }

    @JvmField
    val f: Lazy<WebView> = lazy { BrowserViewFactory(this, 2).invoke() as WebView }
}
