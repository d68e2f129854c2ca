// Stand-in for the myTarget SDK's internal web-view ViewGestureDetector (not served): a GestureDetector bound to its
// web view, with the click handler set by the web view.
package app.ads.parser

import android.content.Context
import android.view.GestureDetector
import android.view.View

open class ViewGestureDetector(context: Context, @JvmField val view: View?) :
    GestureDetector(context, GestureDetector.SimpleOnGestureListener()) {
    @JvmField
    var clickListener: Any? = null
}
