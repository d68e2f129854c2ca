/*
 * Handles a tap on a native ad's close control by hiding parts of the given NativeAdView. Two
 * constructor flags decide whether the media view and the whole ad view are hidden, while the
 * default ad views and the click overlay are hidden in every case. Flag 0 does only that; any
 * other flag also logs a click_close_native_ad event and hides the AdChoices view.
 */
package app.ads2

import android.util.Log
import android.view.View
import ads.chartboost.adapter.ConfigResponse
import com.veltelix.ads.NativeAdView

class NativeAdCloseListener(
    val nativeAdView: NativeAdView,
    val hideMediaView: Boolean,
    val hideNativeAdView: Boolean,
    val flag: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val hideNativeAdView = this.hideNativeAdView
        val hideMediaView = this.hideMediaView
        val nativeAdView = this.nativeAdView
        when (flag) {
            0 -> {
                if (hideMediaView) {
                    nativeAdView.mediaView?.visibility = View.GONE
                }
                if (hideNativeAdView) {
                    nativeAdView.visibility = View.GONE
                }
                nativeAdView.hideDefaultAdViews()
                nativeAdView.clickOverlay.visibility = View.GONE
            }
            else -> {
                val context = nativeAdView.context
                Log.e("TAG::", "click_close_native_ad" + "")
                // The event is logged with the ad view's context before any view is hidden.
                ConfigResponse(context).logEvent("click_close_native_ad", null, false)
                if (hideMediaView) {
                    nativeAdView.mediaView?.visibility = View.GONE
                }
                if (hideNativeAdView) {
                    nativeAdView.visibility = View.GONE
                }
                nativeAdView.hideDefaultAdViews()
                nativeAdView.adChoicesView?.visibility = View.GONE
                nativeAdView.clickOverlay.visibility = View.GONE
            }
        }
    }
}
