/*
 * Runs the home screen, which is the exit point of the app: back press finishes the activity, the
 * left icon opens settings, and ad slots are filled during content setup. The bottom navigation is
 * bound to the controller of the nested home_nav_host_fragment. A destination listener then tells
 * the activity-scoped HomeViewModel whether back navigation is enabled for each destination it
 * reaches. The interstitial shown through AdsHelper in setupContent is unregistered in onDestroy,
 * and both calls go through the hosting activity.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.home

import app.ads.interstitial.AdsHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import base.LifecycleOwnerHolder
import com.veltelix.pirates.team.app.android.R
import app.ui.binding.MainBinding
import extensions.addBackPressCallback
import extensions.flowOnReceiver
import extensions.setOnClickHandler
import encoding.loadNativeAd
import encoding.showNativeAdOrFallback
import home.HomeViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.android.ext.android.inject
import prefs.PreferencesHolder

class HomeFragment : LifecycleOwnerHolder<MainBinding>() {

    /**
     * Scoped to the activity through Koin, so the back-enable state set here is shared with the
     * activity and its other fragments.
     */
    val viewModel: HomeViewModel by activityViewModel()

    /** The app's preferences (their context opens the preferences store). */
    val appPreferences: PreferencesHolder by inject()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainBinding {
        return MainBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() {

        // Finishes the activity instead of popping a back stack.
        addBackPressCallback { requireActivity().finish() }

        binding!!.leftIcon.setOnClickHandler {
            // Uses this fragment's own nav controller, the outer graph, not the nested home graph.
            findNavController().navigate(R.id.settingFragment)
        }
        binding!!.rightIcon.setOnClickHandler {
        }
    }

    override fun setupContent() {
        loadNativeAd(binding!!.topAdView, "native_home_2")

        showNativeAdOrFallback(
            "banner_home",
            "native_home_1",
            binding!!.contentContainer,
            binding!!.bottomAdView,
        )

        // Skipped when the fragment has no activity.
        activity?.let { act ->
            AdsHelper.getInstance(act).showInterstitialSplash(act)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { }
        }

        // The cast throws if the view has no NavHostFragment under that id.
        val navController =
            (childFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController

        binding!!.bottomNavigation.setupWithNavController(navController)

        // These flags are locals captured by the listener below, so they persist across
        // destination changes but reset each time setupContent runs for a new view.
        var firstAnimEnable = true

        var firstBackEnable = true

        // NavController also calls a newly added listener with the current destination, if there
        // is one.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val id = destination.id
            when (id) {
                R.id.templateResultFragment -> {
                    // For example, the first arrival at templateResultFragment only clears the
                    // flag and returns, and a second arrival calls onToggleBackEnable(true, id).
                    if (firstAnimEnable) {
                        firstAnimEnable = false
                        return@addOnDestinationChangedListener
                    }
                    viewModel.onToggleBackEnable(true, id)
                }

                R.id.onboardingFragment -> {
                    if (firstBackEnable) {
                        firstBackEnable = false
                        return@addOnDestinationChangedListener
                    }
                    viewModel.onToggleBackEnable(true, id)
                }

                else -> {
                    // Every other destination disables back and reports its id.
                    viewModel.onToggleBackEnable(false, id)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { }
        }
    }


    override fun observeState() {
        flowOnReceiver(viewModel.state) { }
    }

    override fun setupInsets() {
        // The listener returns the insets unchanged and applies no padding, and it replaces any
        // listener the view already had.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.bottomNavigation) { _, insets -> insets }
    }

    /**
     * Runs once per fragment instance, not on each view teardown.
     */
    override fun onDestroy() {
        super.onDestroy()

        activity?.let { act ->
            AdsHelper.getInstance(act).unregisterInterstitial(act)
        }
    }


}
