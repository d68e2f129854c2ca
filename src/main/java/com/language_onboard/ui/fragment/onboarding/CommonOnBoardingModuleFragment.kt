package com.language_onboard.ui.fragment.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.ActionCallback
import app.onboarding.FragmentAccessor
import app.onboarding.OnBoardingModuleFragmentArgs
import app.onboarding.OnboardingClickListener
import app.onboarding.OnboardingItemsProvider
import app.onboarding2.MainPagerAdapter
import com.language_onboard.data.model.OnboardingConfig
import com.language_onboard.data.model.OnboardingItem
import com.language_onboard.databinding.FragmentCommonOnboardingBinding
import com.language_onboard.ui.fragment.OBParentFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import viewmodel.OnboardingViewModel

/** What the onboarding screen shows: the config it was opened with. */
data class OnboardingState(val config: OnboardingConfig)

/**
 * Onboarding pager. The pages come from the navigation argument "onboardingConfig", with an ad page
 * inserted when the full-screen native ad is on (OnboardingItemsProvider kind 1); each page is a
 * fragment of MainPagerAdapter kind 0. Each page change goes to ActionCallback kind 0, which swaps
 * the buttons and loads the native ad of the page; the next button (OnboardingClickListener kind 0)
 * moves forward and, on the last page, tells the host activity ([callback]) that onboarding is
 * finished.
 */
open class CommonOnBoardingModuleFragment : OBParentFragment() {

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: FragmentCommonOnboardingBinding? = null

    /**
     * NONE: read only from the main thread. The cast throws if the accessor returns something
     * other than a Bundle.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        OnBoardingModuleFragmentArgs.fromBundle(FragmentAccessor(this, 1).invoke() as Bundle)
    }

    /** The config this screen was opened with. */
    val state: StateFlow<OnboardingState> by lazy(LazyThreadSafetyMode.NONE) {
        // Created once from the arguments and exposed read-only.
        MutableStateFlow(OnboardingState(args.onboardingConfig))
    }

    @Suppress("UNCHECKED_CAST")
    val onboardingConfig: Lazy<OnboardingConfig> =
        lazy(LazyThreadSafetyMode.NONE, OnboardingItemsProvider(this, 0) as () -> OnboardingConfig)

    /** Pages shown by the pager, in order; read once the fragment is attached. */
    @Suppress("UNCHECKED_CAST")
    val items: List<OnboardingItem> by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingItemsProvider(this, 1).invoke() as List<OnboardingItem>
    }

    /** Runs the delayed ad loads of the current page; cleared on every page change. */
    val handler = Handler(Looper.getMainLooper())

    /** Shared with the ad page fragment, which watches the selected page type. */
    val viewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity, so the ad page fragment gets the same instance. Throws if read
        // before attach.
        ViewModelProvider(requireActivity())[OnboardingViewModel::class.java]
    }

    /** The host activity, which is told when onboarding ends. */
    val callback: Any?
        get() = activity?.let { FragmentAccessor(this, 0).invoke() }

    /** True while the last page is shown. */
    var isLastPage = false
        /**
         * Changed only through setLastPage.
         */
        private set

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The layout comes from the lazy config, which is resolved on the first page change.
            ActionCallback(0, this@CommonOnBoardingModuleFragment, onboardingConfig.value.nativeAdsLayoutRes).invoke(position)
        }
    }

    fun setLastPage(lastPage: Boolean) {
        isLastPage = lastPage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonOnboardingBinding.inflate(inflater, container, false)
        // Just assigned above, so it cannot be null here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // items is first read here, after attach, as its lazy needs.
        binding.viewPager.adapter = MainPagerAdapter(this, items)
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        binding.nextButton.setOnClickListener(OnboardingClickListener(this, 0))
    }

    override fun onDestroyView() {
        // Unregistered before the binding is dropped, so the pager does not keep calling back into
        // this fragment.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        // Pending ad loads are removed so they do not run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        binding = null
        // Cleanup runs before super.
        super.onDestroyView()
    }
}
