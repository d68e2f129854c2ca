/*
 * Inflates a reel page that holds a native ad and decides whether the live ad view or a
 * placeholder is shown. inflateBinding checks that each required view exists before it builds a
 * NativeAdBinding, and setupNativeAd later reads that binding through the inherited binding
 * property. If the "native_list" ad is already available, the ad view is shown at once. Otherwise
 * the placeholder shows, and the native ad is loaded from the callback passed to loadInterstitial.
 */
package reels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.interstitial.AdsHelper
import adlayouts.NativeAdLayout
import base.LifecycleOwnerHolder
import com.veltelix.ads.NativeAdView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBinding as ViewBindingBase
import app.ui.binding.NativeAdBinding
import encoding.ViewFinder
import androidx.core.view.isGone
import androidx.core.view.isVisible

class NativeAdReelFragment : LifecycleOwnerHolder<NativeAdBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater, group: ViewGroup?): ViewBindingBase {
        val view = layoutInflater.inflate(2131558571, group, false)
        // missingId follows the view currently being checked, so the exception thrown after the
        // nested checks names the first view that was not found.
        var missingId = 2131362788
        val nativeAdView = ViewFinder.findChildViewById(2131362788, view) as NativeAdView?
        if (nativeAdView != null) {
            missingId = 2131363000
            val adContent = ViewFinder.findChildViewById(2131363000, view)
            if (adContent != null) {
                // The placeholder layout must contain all of its child views
                var missingChildId = 2131361872
                if ((ViewFinder.findChildViewById(2131361872, adContent) as ShimmerFrameLayout?) != null) {
                    missingChildId = 2131361982
                    if ((ViewFinder.findChildViewById(2131361982, adContent) as TextView?) != null) {
                        missingChildId = 2131362374
                        if ((ViewFinder.findChildViewById(2131362374, adContent) as ImageView?) != null) {
                            missingChildId = 2131362908
                            if ((ViewFinder.findChildViewById(2131362908, adContent) as TextView?) != null) {
                                missingChildId = 2131362996
                                if ((ViewFinder.findChildViewById(2131362996, adContent) as ShimmerFrameLayout?) != null) {
                                    // Only reached when all five placeholder children exist. The
                                    // placeholder root is cast to ConstraintLayout, so a root of
                                    // another type fails here with a ClassCastException.
                                    val adLayout = NativeAdLayout(adContent as ConstraintLayout, 1)
                                    return NativeAdBinding(view as FrameLayout, nativeAdView, adLayout)
                                }
                            }
                        }
                    }
                }
                // Reached when a placeholder child is missing; missingChildId still holds the ID
                // of the first child that was not found.
                val resourceName = adContent.resources.getResourceName(missingChildId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // Reached when the ad view or the placeholder itself is missing, using the outer
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupNativeAd() {
        val activity = requireActivity()
        // The shared AdsHelper is created with this activity only if no instance exists yet.
        if (AdsHelper.instance == null) {
            AdsHelper.instance = AdsHelper(activity)
        }
        val helper = AdsHelper.instance!!
        // Both branches set the ad view and the placeholder to opposite visibility, so only one of
        // them is shown after the call.
        if (helper.adRepository.isAvailable("native_list")) {
            helper.loadNativeAd(this, binding!!.nativeAdView, "native_list")
            binding!!.nativeAdView.isVisible = true
            binding!!.adContent.container.isGone = true
        } else {
            binding!!.nativeAdView.visibility = View.GONE
            binding!!.adContent.container.visibility = View.VISIBLE
            helper.loadInterstitial(requireActivity(), "native_list") {
                // The safe call skips the load if binding is null by the time the callback runs.
                binding?.let { helper.loadNativeAd(this, it.nativeAdView, "native_list") }
            }
        }
    }
}
