// Stand-in for the Chartboost SDK's embedded browser web view client (not served): a plain WebViewClient.
package app.clickthrough

import android.webkit.WebViewClient
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity

class OmEventCallbackImpl(@JvmField val activity: EmbeddedBrowserActivity) : WebViewClient()
