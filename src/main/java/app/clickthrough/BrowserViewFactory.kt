/*
 * Builds a view for the embedded browser activity chosen by viewType: 0 gives a FrameLayout
 * filling its parent, 1 returns activity.d.value after adding activity.f.value to it, and any
 * other value gives a full-size WebView.
 */
package app.clickthrough

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity

class BrowserViewFactory(
        private val activity: EmbeddedBrowserActivity,
        private val viewType: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (viewType) {
            0 -> FrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            1 -> activity.d.value.apply {
                addView(activity.f.value)
            }
            else -> WebView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Each WebView gets a new OmEventCallbackImpl built from the same activity.
                webViewClient = OmEventCallbackImpl(activity)
            }
        }
    }
}
