package com.language_onboard.ui.fragment.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.ActionCallback
import app.onboarding.OnboardingClickListener
import com.language_onboard.data.model.OnboardingItem
import com.language_onboard.databinding.FragmentCommonOnboardingBinding
import com.veltelix.pirates.team.app.android.R
import navhost.NavigationOwner
import viewmodel.OnboardingViewModel

/**
 * Onboarding pager. Each page change goes to ActionCallback kind 0, which swaps the buttons and
 * loads the native ad of the page; the next button (OnboardingClickListener kind 0) moves forward
 * and, on the last page, tells the host activity ([callback]) that onboarding is finished.
 */
class CommonOnBoardingModuleFragment : Fragment() {

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: FragmentCommonOnboardingBinding? = null

    /** Pages shown by the pager, in order. */
    val items: List<OnboardingItem> = listOf(
        OnboardingItem(type = "onboarding_1", title = R.string.onboarding_page_1),
        OnboardingItem(type = "onboarding_2", title = R.string.onboarding_page_2),
        OnboardingItem(type = "onboarding_3", title = R.string.onboarding_page_3),
    )

    /** Runs the delayed ad loads of the current page; cleared on every page change. */
    val handler = Handler(Looper.getMainLooper())

    /** Shared with the ad page fragment, which watches the selected page type. */
    val viewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[OnboardingViewModel::class.java]
    }

    /** The host that is told when onboarding ends, when the activity is one. */
    val callback: Any?
        get() = activity as? NavigationOwner

    /** True while the last page is shown. */
    var isLastPage = false
        private set

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            ActionCallback(0, this@CommonOnBoardingModuleFragment, null).invoke(position)
        }
    }

    fun setLastPage(lastPage: Boolean) {
        isLastPage = lastPage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonOnboardingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.viewPager.adapter = PageAdapter(items)
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        binding.nextButton.setOnClickListener(OnboardingClickListener(this, 0))
    }

    override fun onDestroyView() {
        binding?.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        handler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    /** One full-size text page per item; the advertisement page stays blank behind its ad. */
    private class PageAdapter(private val pages: List<OnboardingItem>) : RecyclerView.Adapter<PageAdapter.PageHolder>() {

        class PageHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val text = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
                textSize = 22f
                setTextColor(0xFFFFFFFF.toInt())
            }
            return PageHolder(text)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val title = pages[position].title
            holder.text.text = if (title != null) holder.text.context.getString(title) else ""
        }

        override fun getItemCount(): Int = pages.size
    }
}
