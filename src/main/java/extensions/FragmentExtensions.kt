package extensions

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.interstitial.AdsHelper
import banner.BannerCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.NativeAdView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Handles system back for as long as the fragment's view exists. */
fun Fragment.addBackPressCallback(onBackPressed: () -> Unit) {
    // The callback is tied to viewLifecycleOwner and removed when the view is destroyed. Call it
    // only while the view exists, or viewLifecycleOwner throws.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}

/** Collects [flow] into [onEach] while the fragment's view is at least STARTED. */
fun <T> Fragment.flowOnReceiver(flow: Flow<T>, onEach: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops when the view drops below STARTED, and a fresh collect starts each time
        // it returns.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEach(it) }
        }
    }
}

private const val CLICK_INTERVAL_MS = 500L

/** Click listener that ignores taps arriving less than half a second after the previous one. */
fun View.setOnClickHandler(onClick: () -> Unit) {
    // Starts one interval back, so the first click always passes (the clock may start near 0).
    var lastClick = -CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: taps at 1000 ms and 1400 ms run the first and ignore the second; a tap at 1500
        // ms runs.
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            onClick()
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

private fun Fragment.adsHelper(): AdsHelper {
    // Built from the activity of the first fragment that asks, then shared by every caller in the
    // process.
    if (AdsHelper.instance == null) {
        AdsHelper.instance = AdsHelper(requireActivity())
    }
    return AdsHelper.instance!!
}

/** Loads the native ad of [placement] into [nativeAdView]. */
fun Fragment.loadNativeAd(nativeAdView: NativeAdView, placement: String) {
    adsHelper().loadNativeAd(this, nativeAdView, placement)
}

/**
 * Shows the banner of [bannerPlacement] in [bannerContainer]; when no banner can be shown the
 * container is hidden and the native ad of [nativePlacement] is loaded into [nativeAdView] instead.
 */
fun Fragment.showNativeAdOrFallback(
    bannerPlacement: String,
    nativePlacement: String,
    bannerContainer: ViewGroup,
    nativeAdView: NativeAdView,
) {
    val helper = adsHelper()
    helper.loadAndShowBanner(requireActivity(), bannerContainer, bannerPlacement, object : BannerCallback {
        override fun onLoaded(view: View?) {
            // The banner was shown, so the native slot is hidden.
            nativeAdView.visibility = View.GONE
        }

        override fun onFailed() {
            // The view may be gone by the time the banner fails.
            if (view == null) return
            // The banner failed, so its container gives way to the native ad.
            bannerContainer.visibility = View.GONE
            nativeAdView.visibility = View.VISIBLE
            helper.loadNativeAd(this@showNativeAdOrFallback, nativeAdView, nativePlacement)
        }
    })
}

/** Logs [event] with [params] to Firebase Analytics. */
fun Fragment.logFragmentEvent(event: String, params: Bundle?) {
    // A fragment with no context logs nothing.
    val context = context ?: return
    FirebaseAnalytics.getInstance(context).logEvent(event, params)
}

/** Logs a screen_view event for [screenName], with this fragment's class as screen class. */
fun Fragment.logScreenView(screenName: String) {
    val context = context ?: return
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The runtime class is used, so each subclass reports its own name.
        putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@logScreenView.javaClass.simpleName)
    }
    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
}
