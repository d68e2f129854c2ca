/*
 * Extension helpers for fragments cover permission checks and requests, Navigation component
 * back-stack moves, ad placement display, Firebase screen logging and snackbar hosting, alongside
 * a parser that turns vector path strings into PathCommand arrays. parsePathData cuts the string
 * at command letters, reads each segment's numbers into an oversized buffer and trims it with
 * copyFloatArray. requestPermissionsThen splits the required permissions into normal and special
 * sets and fills one DialogPresenter. It then links eight PermissionTask objects that share that
 * presenter and starts only the head. The ad helpers hand off to each other:
 * showNativeAdOrFallback calls loadNativeAd, which may load an interstitial before retrying the
 * native ad.
 */
package encoding

import ads.preload.BackPressCallback
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import app.ads.interstitial.AdsHelper
import app.callbacks.RequestCallback
import app.permissions.PermissionGroups
import app.permissions.request.DialogPresenter
import app.permissions.request.PermissionTask
import base.LifecycleOwnerHolder
import callback.AdLoadCallback
import app.ui.lifecycle.PermissionRationaleCallback
import com.veltelix.ads.NativeAdView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import ui.media.RequiredPermissions
import vector.PathCommand
import kotlin.math.min

/**
 * Returns true only when every entry in RequiredPermissions is granted; an empty list gives true
 * because all() holds on no elements.
 */
fun Fragment.hasAllPermissions(): Boolean {
    return RequiredPermissions.permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Returns an array of newLength; missing tail slots stay 0f. For example, [1,2,3] with length 5
 * gives [1,2,3,0,0], and with length 2 gives [1,2]. A negative length throws
 * IllegalArgumentException.
 */
fun copyFloatArray(original: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    if (original.size < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val copy = FloatArray(newLength)
    System.arraycopy(
        original, 0,
        copy, 0, min(original.size, newLength)
    )
    return copy
}

/**
 * Traced on "M10-5L3,4z", the parser yields M[10,-5], L[3,4] and a final z with no values. An
 * empty string gives an empty array, and "M" alone gives one M command.
 */
fun parsePathData(pathData: String): Array<PathCommand> {
    val list = ArrayList<PathCommand>()
    var start = 0
    var end = 1
    while (end < pathData.length) {
        // Advance to the next command letter; 'e' and 'E' belong to exponents.
        while (end < pathData.length) {
            val c = pathData[end]
            // Each product is at most zero only when c lies inside 'A'..'Z' or 'a'..'z', so any
            // letter other than e or E ends the current segment.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // Trimming drops spaces and control characters at either end, so blank stretches between
        // commands produce no PathCommand.
        val command = pathData.substring(start, end).trim { it <= ' ' }
        if (command.isNotEmpty()) {
            val values = if (command[0] != 'z' && command[0] != 'Z') {
                try {
                    // Each value takes at least one character, so command.length is a safe upper
                    // bound on the count.
                    val parsed = FloatArray(command.length)
                    var count = 0
                    var valueStart = 1
                    while (valueStart < command.length) {
                        var isExponent = false
                        var seenDot = false
                        var foundSeparator = false
                        // A '-' or a second '.' starts the next value instead of being skipped.
                        var endsWithSignOrDot = false
                        var index = valueStart
                        while (index < command.length) {
                            val wasExponent = isExponent
                            isExponent = false
                            when (command[index]) {
                                ' ', ',' -> foundSeparator = true
                                '-' -> if (index != valueStart && !wasExponent) {
                                    foundSeparator = true
                                    endsWithSignOrDot = true
                                }
                                '.' -> if (!seenDot) {
                                    seenDot = true
                                } else {
                                    // A second dot ends the value, so "0.5.5" reads as 0.5 and .5.
                                    foundSeparator = true
                                    endsWithSignOrDot = true
                                }
                                'e', 'E' -> isExponent = true
                            }
                            if (foundSeparator) {
                                break
                            }
                            index++
                        }
                        // Consecutive separators such as ", " leave an empty span here, which is
                        // skipped rather than parsed.
                        if (valueStart < index) {
                            parsed[count] = command.substring(valueStart, index).toFloat()
                            count++
                        }
                        // The sign or dot that ended the value is kept as the first character of
                        // the next value; a space or comma is stepped over.
                        valueStart = if (endsWithSignOrDot) index else index + 1
                    }
                    copyFloatArray(parsed, count)
                } catch (e: NumberFormatException) {
                    // Text that toFloat cannot read is rethrown with the offending segment in the
                    // message.
                    throw RuntimeException("error in parsing \"$command\"", e)
                }
            } else {
                FloatArray(0)
            }
            list.add(PathCommand(command[0], values))
        }
        start = end
        end++
    }
    // The loop stops before handling a one-character segment at the very end, such as a trailing
    // "z", so it is added here without values.
    if (end - start == 1 && start < pathData.length) {
        list.add(PathCommand(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

fun copyPathCommands(commands: Array<PathCommand>): Array<PathCommand> {
    return Array(commands.size) { PathCommand(commands[it]) }
}

/**
 * Launching in the view lifecycle scope ties the wait to the view, so the coroutine is cancelled
 * if the view is destroyed first.
 */
fun Fragment.sendFragmentResultInt(number: Int, bundle: Bundle) {
    if (isAdded && view != null) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits for RESUMED so the navigation never runs on a view that is not yet resumed.
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) { findNavController().navigate(number, bundle) }
        }
    }
}

/**
 * Works the same way as sendFragmentResultInt, with the Bundle and destination id taking the other
 * parameter order.
 */
fun Fragment.sendFragmentResultBundle(pair: Bundle, number: Int) {
    if (isAdded && view != null) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) { findNavController().navigate(number, pair) }
        }
    }
}

fun LifecycleOwnerHolder<*>.addBackPressCallback(onBackPress: Runnable) {
    try {
        // Registering against viewLifecycleOwner removes the callback when that owner is
        // destroyed; any failure is printed, not thrown.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(onBackPress, 1))
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

fun Fragment.popBackStackSafely() {
    if (activity != null) {
        try {
            // findNavController throws IllegalStateException when no NavController is found; the
            // catch keeps that from crashing the caller.
            findNavController().popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Fragment.navigateToDestination(withAnimation: Int) {
    if (activity != null) {
        try {
            // Pops back to the destination whose id is withAnimation; false keeps that destination
            // on the stack.
            findNavController().popBackStack(withAnimation, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Fragment.navigateWithBundle(arguments: Bundle?, key: String?) {
    if (activity != null && parentFragment != null && activity != null) {
        try {
            val navController = findNavController()
            // A null key becomes "" and null arguments become an empty Bundle. The result is set
            // before the pop, so it is queued while the listener's fragment may still be on the
            // stack.
            setFragmentResult(key ?: "", arguments ?: Bundle())
            navController.popBackStack(2131362050, false)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Fragment.requestPermissionsThen(onSuccess: Runnable) {
    val normal: MutableSet<String> = LinkedHashSet()
    val special: MutableSet<String> = LinkedHashSet()
    val currentVersion = Build.VERSION.SDK_INT
    val targetSdk = requireContext().applicationInfo.targetSdkVersion

    for (perm in RequiredPermissions.permissions) {
        // Anything not listed in PermissionGroups.specialPermissions is treated as a normal
        // runtime permission.
        if (PermissionGroups.specialPermissions.contains(perm)) {
            special.add(perm)
        } else {
            normal.add(perm)
        }
    }

    // Background location moves to the normal set on Android 10, and on Android 11 only when the
    // app targets below 11.
    if (special.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
        (currentVersion == Build.VERSION_CODES.Q || currentVersion == Build.VERSION_CODES.R && targetSdk < Build.VERSION_CODES.R)
    ) {
        special.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
        normal.add("android.permission.ACCESS_BACKGROUND_LOCATION")
    }

    // Notification permission is requested as a normal permission only when both the device and
    // the app target are Android 13 or newer.
    if (special.contains("android.permission.POST_NOTIFICATIONS") && currentVersion >= Build.VERSION_CODES.TIRAMISU && targetSdk >= Build.VERSION_CODES.TIRAMISU) {
        special.remove("android.permission.POST_NOTIFICATIONS")
        normal.add("android.permission.POST_NOTIFICATIONS")
    }

    val builder = DialogPresenter()
    builder.originalOrientation = -1
    builder.grantedPermissions = LinkedHashSet()
    builder.deniedPermissions = LinkedHashSet()
    builder.permanentDeniedPermissions = LinkedHashSet()
    builder.tempPermanentDeniedPermissions = LinkedHashSet()
    builder.forwardPermissions = LinkedHashSet()
    builder.tempReadMediaPermissions = LinkedHashSet()
    builder.activity = requireActivity()
    builder.fragment = this
    builder.normalPermissions = normal
    builder.specialPermissions = special
    builder.explainReasonCallback = PermissionRationaleCallback(this)
    builder.forwardToSettingsCallback = PermissionRationaleCallback(this)
    builder.requestCallback = RequestCallback(28, onSuccess, this)

    // Lock the current orientation (1 = portrait, 2 = landscape) to its sensor variant while requesting.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
        // The previous requested orientation is stored on the presenter before it is overridden.
        // Portrait maps to 7, landscape to 6, and any other value leaves it unchanged.
        builder.originalOrientation = builder.hostActivity().requestedOrientation
        val orientation = builder.hostActivity().resources.configuration.orientation
        if (orientation != 1) {
            if (orientation == 2) {
                builder.hostActivity().requestedOrientation = 6
            }
        } else {
            builder.hostActivity().requestedOrientation = 7
        }
    }

    // Each task's next field points to the following one, giving the run order 4, 0, 6, 7, 3, 2,
    // 5, 1; only the head is started here.
    val first = PermissionTask(builder, 4)
    val second = PermissionTask(builder, 0)
    first.next = second
    val third = PermissionTask(builder, 6)
    second.next = third
    val fourth = PermissionTask(builder, 7)
    third.next = fourth
    val fifth = PermissionTask(builder, 3)
    fourth.next = fifth
    val sixth = PermissionTask(builder, 2)
    fifth.next = sixth
    val seventh = PermissionTask(builder, 5)
    sixth.next = seventh
    seventh.next = PermissionTask(builder, 1)

    first.start()
}

fun Fragment.logScreenView(screenName: String) {
    // The same name fills both screen_name and screen_class.
    FirebaseAnalytics.getInstance(requireContext()).logEvent(
        "screen_view",
        bundleOf("screen_name" to screenName, "screen_class" to screenName)
    )
}

fun Fragment.showNativeAdOrFallback(
    interstitialPlacement: String,
    nativePlacement: String,
    fallbackLayout: LinearLayout,
    adView: NativeAdView
) {
    // Both placement checks run first; the native placement wins over the interstitial one when
    // both are enabled.
    val showInterstitial = AdsHelper.isPlacementEnabled(requireActivity(), interstitialPlacement)
    if (AdsHelper.isPlacementEnabled(requireActivity(), nativePlacement)) {
        loadNativeAd(adView, nativePlacement)
        fallbackLayout.visibility = View.GONE
    } else if (showInterstitial) {
        if (activity != null) {
            // Old children are cleared so a repeated call does not stack banners in the fallback
            // layout.
            fallbackLayout.removeAllViews()
            val host = requireActivity()
            AdsHelper.getInstance(host).loadAndShowBanner(
                host, fallbackLayout, interstitialPlacement,
                null
            )
        }
        adView.visibility = View.GONE
    } else {
        adView.visibility = View.GONE
        fallbackLayout.visibility = View.GONE
    }
}

fun Fragment.showDialogSafely(dialog: DialogFragment) {
    // The IllegalStateException catch covers show() calls made after the fragment manager has
    // saved its state.
    if (isAdded && !isDetached && activity != null) {
        try {
            dialog.show(childFragmentManager, null)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

fun Fragment.loadInterstitialAd(placement: String, onCountEvent: Runnable) {
    activity?.let { host ->
        val onAdDismissed = { onCountEvent.run() }
        val manager = AdsHelper.getInstance(host)
        val callback = AdLoadCallback(onAdDismissed, 2)
        // An active placement shows the preloaded ad under the interval rule; otherwise whatever is loaded shows directly.
        if (AdsHelper.isPlacementEnabled(host, placement)) {
            manager.getSplashManager().show(host, placement, true, callback)
        } else {
            manager.getSplashManager().showDirect(host, placement, true, callback)
        }
    }
}

fun Fragment.loadNativeAd(nativeAdView: NativeAdView, placement: String) {
    if (activity != null) {
        activity?.let { host ->
            val manager = AdsHelper.getInstance(requireContext())
            // When no ad is available for the placement, the view is hidden and an interstitial
            // load is started. Its callback retries the native load only if the fragment is still
            // added and has a view.
            if (manager.adRepository.isAvailable(placement)) {
                manager.loadNativeAd(this, nativeAdView, placement)
            } else {
                nativeAdView.visibility = View.GONE
                manager.loadInterstitial(host, placement, Runnable { if (isAdded && view != null) manager.loadNativeAd(this, nativeAdView, placement) })
            }
        }
    }
}

fun Fragment.showSnackbar(rootView: ConstraintLayout, message: String) {
    var view: View? = rootView
    var group: ViewGroup? = null
    // Walk up to a coordinator layout or the content frame to host the bar.
    while (view != null) {
        // A CoordinatorLayout is taken at once. A FrameLayout other than the content frame is kept
        // as a fallback while the walk goes on, so a higher content frame or coordinator replaces
        // it.
        if (view is CoordinatorLayout) {
            group = view
            break
        }
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                group = view
                break
            }
            group = view
        }
        val parent = view.parent
        view = if (parent is View) parent else null
    }
    if (group == null) {
        // Reached only when no FrameLayout or CoordinatorLayout exists anywhere up the view's
        // parent chain.
        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
    }
    // -1 is the short display length; Snackbar finds the same host and queues the bar.
    Snackbar.make(group, message, -1).show()
}
