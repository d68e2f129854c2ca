/*
 * Routes one callback signature to three unrelated jobs, chosen by kind, with target and extra
 * carrying the context for each. Kind 0 reacts to an onboarding page change: it toggles the
 * fragment's buttons and ad views, loads a native ad for pages 0, 1 and the last page, publishes
 * the page type and logs an event. Kind 1 hands a consent form error to an OpenAdLoader once. Any
 * other kind turns a position into a camera filter choice. target and extra are cast on every
 * call, so pairing a kind with the wrong objects throws ClassCastException.
 */
package app.onboarding

import app.ads.interstitial.OpenAdLoader
import com.veltelix.ads.ads.utility.OnOnboardingItemChange
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import com.google.android.ump.FormError
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import encoding.AdViewUtils
import utils.EventLogger
import utils.NativeAdHelper

class ActionCallback(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 is the newly selected page index and is used to index items directly, so it
                // must lie within the items bounds.
                val position = p1 as Int
                val target = target as CommonOnBoardingModuleFragment
                val current = target.items[position]
                // Every page change is broadcast with its item type, and NativeAdFragment's
                // subscriber clears its own handler whenever that type is not "advertisement".
                EventBus.getDefault().post(OnOnboardingItemChange(current.type))
                val isAd = current.type == "advertisement"
                val handler = target.handler

                if (isAd) {
                    // Clearing the handler first drops callbacks and messages still queued for an
                    // earlier page before this page's views are rearranged.
                    handler.removeCallbacksAndMessages(null)
                    AdViewUtils.hide(target.binding!!.nextButton)
                    AdViewUtils.hide(target.binding!!.nativeAdContainer)
                    AdViewUtils.hide(target.binding!!.footerView)
                    // On the advertisement page the regular footer, next button and native
                    // container are hidden. The separate adNextButton is shown, and its kind 1
                    // listener always moves forward one page.
                    target.setLastPage(false)

                    val adNextButton = target.binding!!.adNextButton
                    AdViewUtils.show(adNextButton)
                    adNextButton.setOnClickListener(
                        OnboardingClickListener(target, 1)
                    )

                    // Observers of page react to this value; NativeAdFragment's observer loads the
                    // full-screen native ad when it equals "advertisement".
                    target.viewModel.page.value = current.type
                    EventLogger.logEvent(target, "show_full_native_onboarding_md", null)
                } else if (position == target.items.size - 1) {
                    // The last non-ad page restores the regular controls and is the only branch
                    // that passes true to setLastPage. It loads "native_onboard3" with that item's
                    // layout.
                    AdViewUtils.show(target.binding!!.nativeAdContainer)
                    AdViewUtils.show(target.binding!!.footerView)
                    AdViewUtils.show(target.binding!!.nextButton)
                    AdViewUtils.hide(target.binding!!.adNextButton)
                    target.setLastPage(true)
                    handler.removeCallbacksAndMessages(null)

                    NativeAdHelper.showNativeAd(
                        target.requireActivity(),
                        target,
                        handler,
                        target.binding!!.nativeAdContainer,
                        "native_onboard3",
                        current.nativeAdsLayoutRes
                    )

                    target.viewModel.page.value = current.type
                    EventLogger.logEvent(target, "show_onboarding_3_md", null)
                } else {
                    AdViewUtils.show(target.binding!!.nativeAdContainer)
                    // Only positions 0 and 1 load an ad here. A middle page at index 2 or later,
                    // which needs at least four items, shows the container without loading a new
                    // ad.
                    when (position) {
                        0 -> {
                            handler.removeCallbacksAndMessages(null)

                            // Page 0 takes its layout from extra rather than from the item's
                            // nativeAdsLayoutRes, so for kind 0 extra must be an Int or null.
                            NativeAdHelper.showNativeAd(
                                target.requireActivity(),
                                target,
                                handler,
                                target.binding!!.nativeAdContainer,
                                "native_onboard1",
                                extra as Int?
                            )
                            EventLogger.logEvent(
                                target,
                                "show_onboarding_1_md",
                                null
                            )
                        }

                        1 -> {
                            handler.removeCallbacksAndMessages(null)

                            NativeAdHelper.showNativeAd(
                                target.requireActivity(),
                                target,
                                handler,
                                target.binding!!.nativeAdContainer,
                                "native_onboard2",
                                current.nativeAdsLayoutRes
                            )
                            EventLogger.logEvent(
                                target,
                                "show_onboarding_2_md",
                                null
                            )
                        }
                    }
                    // These view states apply to every page that is neither the advertisement nor
                    // the last page, whatever its index.
                    AdViewUtils.show(target.binding!!.footerView)
                    AdViewUtils.show(target.binding!!.nextButton)
                    AdViewUtils.hide(target.binding!!.adNextButton)
                    target.setLastPage(false)
                    target.viewModel.page.value = current.type
                }

                // Show the hint only when the following page is the advertisement
                if (position + 1 < target.items.size) {
                    // The bound check above means getOrNull never returns null here. For items [a,
                    // b, advertisement, c], position 1 shows the hint, while positions 0 and 3
                    // hide it.
                    val next = target.items.getOrNull(position + 1)
                    if (next?.type == "advertisement") {
                        AdViewUtils.show(target.binding!!.adHintView)
                    } else {
                        AdViewUtils.hide(target.binding!!.adHintView)
                    }
                } else {
                    AdViewUtils.hide(target.binding!!.adHintView)
                }
            }

            1 -> {
                // For kind 1, target is the shared first-load flag and extra is the loader that
                // receives the error.
                val error = p1 as FormError
                val isFirstTimeLoad = target as AtomicBoolean
                val self = extra as OpenAdLoader

                // the flag is set to false to prevent calling callback repeatedly
                if (isFirstTimeLoad.getAndSet(false)) {
                    // getAndSet(false) returns true only for the first caller, so onFormError runs
                    // at most once per flag even when errors race on several threads; later errors
                    // fall through and do nothing.
                    self.onFormError(error)
                    return
                }
            }

            else -> {
                // For any other kind, p1 is a position, the IntRef holds the last position
                // applied, and extra is the CameraFragment. If the IntRef holds 2 and reports 2,
                // 2, 3 arrive, selectFilter runs once, with 3.
                val position = p1 as Int
                val controller = target as Ref.IntRef
                // Repeated reports of the same position are dropped, so selectFilter runs only
                // when the position really changes.
                if (controller.element != position) {
                    controller.element = position
                    (extra as CameraFragment).selectFilter(position)
                }
            }
        }
    }
}
