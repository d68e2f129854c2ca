package com.veltelix.pirates.team.app.android.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ads.preload.AdLoadTask
import app.ads.interstitial.AdsHelper
import app.splash.SplashViewModel
import app.ui.binding.SplashBinding
import com.language_onboard.data.model.OnboardingConfig
import com.language_onboard.data.model.OnboardingItem
import com.veltelix.pirates.team.app.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.SplashCallback

/**
 * The splash screen shown while the ads config and the first ads load. Its ad flow is driven by
 * AdLoadTask kind 9 (then kind 1), which checks that the fragment is still attached and visible
 * and calls [onSplashFinished] once the splash ad step is over. The start button then shows the
 * splash ad, if any, and leads on: to the language choice and onboarding on a first run, home
 * otherwise.
 */
class SplashFragment : Fragment(), SplashCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists and
     * delayed callbacks must check it.
     */
    private var binding: SplashBinding? = null

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val splashBinding = SplashBinding.inflate(inflater, container, false)
        binding = splashBinding
        return splashBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val banner = view.findViewById<LinearLayout>(R.id.splash_banner)
        // Posted so the task runs after this call returns, once the view is attached; the task
        // itself checks that the fragment is still attached and visible.
        view.post(AdLoadTask(this, AdsHelper.getInstance(activity), activity, this, banner))
        // binding was set in onCreateView just before, so it is non-null here.
        binding!!.startButton.setOnClickListener {
            val adsHelper = AdsHelper.getInstance(activity)
            // Navigation is handed to the helper rather than run here, and the helper decides when
            // it runs. It is set again on every tap.
            adsHelper.fallbackAction = Runnable { navigateNext() }
            adsHelper.showSplashAd(activity)
        }
    }

    /** Runs on the main thread when the preload and the splash ad load are over. */
    override fun onSplashFinished() {
        // The callback can arrive after the view is gone; nothing is shown then.
        val view = view ?: return
        view.post {
            // Checked again inside the post because the view may be destroyed before the posted
            // block runs.
            val binding = binding ?: return@post
            binding.root.findViewById<View>(R.id.splash_loading).visibility = View.GONE
            binding.startButton.visibility = View.VISIBLE
        }
    }

    private fun navigateNext() {
        // The fallback can run after the view is destroyed, when findNavController would fail.
        if (view == null) return
        // Removes the splash from the back stack, so back from the next screen does not return
        // here.
        val options = navOptions { popUpTo(R.id.splashFragment) { inclusive = true } }
        if (viewModel.isFirstRun) {
            // The language screen hands these arguments on to the onboarding pages.
            val config = OnboardingConfig(
                listOf(
                    OnboardingItem(type = "image", title = R.string.onboarding_page_1, imageRes = R.drawable.ic_onboarding_1),
                    OnboardingItem(type = "image", title = R.string.onboarding_page_2, imageRes = R.drawable.ic_onboarding_2),
                    OnboardingItem(type = "image", title = R.string.onboarding_page_3, imageRes = R.drawable.ic_onboarding_3),
                ),
                R.layout.onboarding_native_ad,
            )
            // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so
            // OnboardingConfig must be Parcelable or Serializable.
            findNavController().navigate(R.id.languageFragment, bundleOf("onboardingConfig" to config), options)
        } else {
            findNavController().navigate(R.id.homeFragment, null, options)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
