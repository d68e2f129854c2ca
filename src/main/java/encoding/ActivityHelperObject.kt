package encoding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.interstitial.AdsHelper
import com.google.android.material.snackbar.Snackbar
import com.veltelix.ads.NativeAdView
import common.addBackPressCallback as addBackPress
import common.showNativeAdOrFallback as showNativeOrBanner

/**
 * Navigation, ad and analytics helpers for fragments, callable as ActivityHelper.x(fragment, ...).
 * Navigation errors (a destination not reachable from the current one, a detached fragment) are
 * printed, never thrown.
 */
object ActivityHelper {

    /**
     * Does nothing once the fragment is detached. Any exception is printed and swallowed, so the
     * caller cannot tell whether navigation happened.
     */
    private inline fun Fragment.safeNavigation(block: Fragment.() -> Unit) {
        if (!isAdded) return
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Goes up one level in the navigation hierarchy. */
    @JvmStatic
    fun navigateUp(fragment: Fragment) {
        fragment.safeNavigation { findNavController().navigateUp() }
    }

    /** Leaves the current screen (pops it from the back stack). */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        fragment.popBackStackSafely()
    }

    /** Same as navigateBack: returns to the screen below. */
    @JvmStatic
    fun backToScreen(fragment: Fragment) {
        navigateBack(fragment)
    }

    /** Leaves the current screen, then runs onDone. */
    @JvmStatic
    fun navigateBackToIntentDestination(fragment: Fragment, onDone: () -> Unit) {
        fragment.safeNavigation { findNavController().popBackStack() }
        // onDone runs even when the pop was skipped or failed.
        onDone()
    }

    /** Opens destinationId with args. */
    @JvmStatic
    fun navigate(fragment: Fragment, destinationId: Int, args: Bundle?) {
        fragment.safeNavigation { findNavController().navigate(destinationId, args) }
    }

    /** Opens targetFragmentId with result as its arguments once the fragment's view is resumed. */
    @JvmStatic
    fun sendFragmentResultInt(sourceFragment: Fragment, targetFragmentId: Int, result: Bundle?) {
        // A null result is sent as an empty Bundle, never as null.
        sourceFragment.sendFragmentResultInt(targetFragmentId, result ?: Bundle())
    }

    /** Opens destinationId with bundle as its arguments each time the fragment's view is resumed. */
    @JvmStatic
    fun sendFragmentResultBundle(fragment: Fragment, bundle: Bundle?, destinationId: Int) {
        fragment.sendFragmentResultBundle(bundle ?: Bundle(), destinationId)
    }

    /** Runs onBackPress on system back while the fragment's view is alive. */
    @JvmStatic
    fun addBackPressCallback(fragment: Fragment, onBackPress: Runnable) {
        fragment.addBackPress { onBackPress.run() }
    }

    /**
     * Overload for Kotlin lambdas; it behaves the same as the Runnable version.
     */
    @JvmStatic
    fun addBackPressCallback(fragment: Fragment, onBackPress: () -> Unit) {
        fragment.addBackPress(onBackPress)
    }

    @JvmStatic
    fun logScreenView(fragment: Fragment, screenName: String) {
        fragment.logScreenView(screenName)
    }

    /**
     * Shows the native ad of textBannerAdUniqueName in clIcon when that placement is enabled,
     * otherwise the banner of nativeUniqueName in templateContainer; with neither enabled both
     * views are hidden. (The names are kept from the callers: the first placement is the banner.)
     */
    @JvmStatic
    fun showNativeAdOrFallback(
        sourceFragment: Fragment,
        nativeUniqueName: String,
        textBannerAdUniqueName: String,
        templateContainer: ViewGroup,
        clIcon: View,
    ) {
        // Only a NativeAdView can take a native ad; any other view leaves the banner as the only
        // option.
        val nativeView = clIcon as? NativeAdView
        if (nativeView != null) {
            sourceFragment.showNativeOrBanner(nativeUniqueName, textBannerAdUniqueName, templateContainer, nativeView)
        } else {
            // No native ad view to fill: only the banner can be shown.
            clIcon.visibility = View.GONE
            // With no activity nothing more happens, and templateContainer keeps its current
            // visibility.
            val host = sourceFragment.activity ?: return
            // Here nativeUniqueName serves as the banner placement, as it also does in the native
            // branch.
            if (AdsHelper.isPlacementEnabled(host, nativeUniqueName)) {
                // The shared AdsHelper is built from the first activity that needs it and reused
                // after that.
                if (AdsHelper.instance == null) {
                    AdsHelper.instance = AdsHelper(host)
                }
                // Clears the container so the new banner does not sit next to an old one.
                templateContainer.removeAllViews()
                AdsHelper.instance!!.loadAndShowBanner(host, templateContainer, nativeUniqueName, null)
            } else {
                templateContainer.visibility = View.GONE
            }
        }
    }

    /** Loads the native ad of placement into container, or hides it when it is no ad view. */
    @JvmStatic
    fun showNativeAdOrFallback(fragment: Fragment, container: View, placement: String) {
        if (container is NativeAdView) {
            fragment.loadNativeAd(container, placement)
        } else {
            container.visibility = View.GONE
        }
    }

    /** Loads the interstitial of placement, then runs next (also when nothing could be shown). */
    @JvmStatic
    fun showInterstitial(fragment: Fragment, placement: String, next: Runnable) {
        // With no activity the interstitial is not loaded and next never runs.
        fragment.activity ?: return
        // next is dropped if the fragment is detached by the time the ad flow ends.
        fragment.loadInterstitialAd(placement, Runnable { if (fragment.isAdded) next.run() })
    }

    @JvmStatic
    fun loadInterstitialAd(sourceFragment: Fragment, interstitialAdUniqueName: String, doNextAction: () -> Unit) {
        // Unlike showInterstitial, doNextAction runs even after the fragment is detached.
        sourceFragment.loadInterstitialAd(interstitialAdUniqueName, Runnable { doNextAction() })
    }

    /** Shows message in a short snackbar anchored at root. */
    @JvmStatic
    fun showMessage(fragment: Fragment, root: View, message: String) {
        if (!fragment.isAdded) return
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }
}
