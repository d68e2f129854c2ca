package common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ads.interstitial.AdsHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.NativeAdView
import detection.DetectorOptions
import detector.ObjectDetector
import encoding.DetectorFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vision.DetectorSpec

/**
 * Runs onBackPress on system back while the fragment's view is alive.
 */
fun Fragment.addBackPressCallback(onBackPress: () -> Unit) {
    // Without a view viewLifecycleOwner throws, and without an activity requireActivity does. The
    // error is printed and no callback is added.
    try {
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPress() }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Collects flow while the view is at least STARTED; collection stops with the view.
 */
fun <T> Fragment.collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the view returns to STARTED, so a cold flow begins again
        // from its start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}

/**
 * Builds a face detector for the options' use case.
 */
fun createDetector(options: DetectorOptions): ObjectDetector =
    DetectorFactory.create(DetectorSpec(options.useCase))

/**
 * Logs eventName to analytics with params as its parameters (values as strings). Nothing is
 * logged once the fragment has no context.
 */
fun Fragment.logFragmentEvent(eventName: String, params: Map<String, Any?>?) {
    val context = context ?: return
    val bundle = Bundle()
    // A null value is stored as a null string; null params log the event with no parameters.
    params?.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
}

/**
 * Logs a screen_view with screenName as both screen name and screen class.
 */
fun Fragment.logScreenView(screenName: String) {
    val context = context ?: return
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
}

/**
 * Navigates to destinationId with args; a navigation error (e.g. a double tap) is only printed.
 */
fun Fragment.navigateWithBundle(destinationId: Int, args: Bundle?) {
    try {
        // navigate throws for a destination unknown from the current one, which a second quick tap
        // can cause.
        findNavController().navigate(destinationId, args)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Creates the shared instance from the current activity on first use; requireActivity throws when
 * the fragment is detached.
 */
private fun Fragment.adsHelper(): AdsHelper {
    if (AdsHelper.instance == null) {
        AdsHelper.instance = AdsHelper(requireActivity())
    }
    return AdsHelper.instance!!
}

/**
 * Loads the native ad of placement into nativeAdView; when the placement is not loaded yet the
 * view stays hidden while it loads, and is filled once loading ends.
 */
fun Fragment.loadNativeAd(nativeAdView: NativeAdView, placement: String) {
    val host = activity ?: return
    val helper = adsHelper()
    // Hidden until the helper fills it.
    nativeAdView.visibility = View.GONE
    helper.loadInterstitial(host, placement) {
        // Loading can end after the fragment is removed or its view is gone; nothing is filled
        // then.
        if (isAdded && view != null) {
            helper.loadNativeAd(this, nativeAdView, placement)
        }
    }
}

/**
 * The native placement wins: when it is enabled the native ad is loaded and the banner container
 * hidden; otherwise, when the banner placement is enabled, a banner is loaded into its container
 * and the native view hidden; with neither enabled both are hidden.
 */
fun Fragment.showNativeAdOrFallback(
    bannerPlacement: String,
    nativePlacement: String,
    bannerContainer: ViewGroup,
    nativeAdView: NativeAdView,
) {
    // Without an activity nothing is changed.
    val host = activity ?: return
    if (AdsHelper.isPlacementEnabled(host, nativePlacement)) {
        loadNativeAd(nativeAdView, nativePlacement)
        bannerContainer.visibility = View.GONE
    } else if (AdsHelper.isPlacementEnabled(host, bannerPlacement)) {
        // Cleared first so that repeated calls do not stack banners.
        bannerContainer.removeAllViews()
        adsHelper().loadAndShowBanner(host, bannerContainer, bannerPlacement, null)
        nativeAdView.visibility = View.GONE
    } else {
        nativeAdView.visibility = View.GONE
        bannerContainer.visibility = View.GONE
    }
}
