// Stand-in for the Chartboost SDK's internal ad web view (not served): a plain WebView built from a Context, the
// view an OM session is registered on. It loads nothing by itself.
package ads.chartboost.adapter

import android.content.Context
import android.webkit.WebView

open class AdFormat(context: Context) : WebView(context)
