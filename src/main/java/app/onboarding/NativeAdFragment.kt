/*
 * Shows the full-screen onboarding native ad. It watches the activity-scoped OnboardingViewModel's
 * page value and loads "native_onboard_full" into its view when the page becomes "advertisement".
 * The fragment registers with EventBus in onViewCreated and unregisters in onDestroy. While
 * registered, each non-advertisement item change clears its main-thread handler, so ad work queued
 * for the ad page is dropped once the user moves away. onDestroy also clears the handler.
 */
package app.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingFragment
import com.veltelix.ads.ads.utility.OnOnboardingItemChange
import com.google.firebase.analytics.FirebaseAnalytics
import ads.chartboost.adapter.ConfigResponse
import databinding.NativeAdBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import encoding.AdViewUtils
import utils.NativeAdHelper
import viewmodel.OnboardingViewModel

class NativeAdFragment :
    BaseBindingFragment<NativeAdBinding>() {

    override fun createBinding(): NativeAdBinding {
        return NativeAdBinding.inflate(layoutInflater)
    }

    override fun onViewSetupFinished() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and cannot touch a stale binding.
        viewModel.page.observe(viewLifecycleOwner, CallbackObserver(0) { page ->
            // Load the full-screen native ad once the advertisement page is selected
            if (page == "advertisement") {
                NativeAdHelper.showNativeAd(
                    requireActivity(),
                    this,
                    handler,
                    binding!!.nativeAdView,
                    "native_onboard_full",
                    null
                )
            }
        })
    }

    val viewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoping to the activity lets this fragment share one OnboardingViewModel instance with
        // anything else that requests it from the same activity.
        ViewModelProvider(requireActivity())[OnboardingViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the view was never created, the fragment was never registered, and the check skips
        // the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        AdViewUtils.show(binding!!.nativeAdView)

        ConfigResponse(requireContext()).analyticsTracker().firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to this::class.java.simpleName,
            FirebaseAnalytics.Param.SCREEN_CLASS to this::class.java.simpleName,
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnOnboardingItemChange?) {
        // Clearing happens only while the fragment is attached. A null event has a null itemType,
        // which is not "advertisement", so it also clears the handler.
        if (context != null && event?.itemType != "advertisement") {
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * One main-looper handler is created with the fragment, passed to NativeAdHelper, and cleared
     * both by item changes and in onDestroy.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun applySystemBarColors() {
    }

}
