/*
 * Walks the user through guideline pages in a pager whose items are every GuidelineItem entry,
 * with a dot indicator bound to the pager. The current index lives in GuidelineViewModel.page.
 * Page changes are reported through SelectionCallback 1, page values are collected into
 * onGuidelinePageSelected, and view-model events go to GuidelineEventCollector. Tapping the
 * indicator container either writes the next index to next or, on the last page, calls
 * setPendingNext.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.guideline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseCoroutineView
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.GuidelineItem
import com.veltelix.pirates.team.app.android.databinding.FragmentGuidelineBinding
import com.google.android.material.appbar.MaterialToolbar
import app.ui.lifecycle.PageSelectionListener
import app.filter.ActionRunnable
import app.filter.SelectionCallback
import app.guideline.DependencyProvider
import app.guideline.GuidelineAdapter
import guidelines.GuidelineEventCollector
import app.guideline.GuidelineFragmentArgs
import app.guideline.GuidelineNavigateCoroutine
import app.guideline.GuidelinePageCoroutine
import app.guideline.onGuidelinePageSelected
import guidelines.GuidelineViewModel
import app.guideline.ServiceFactory
import app.onboarding2.ClickDispatcher
import utils.FlowCollectors
import encoding.FragmentUtils

class GuidelineFragment :
    BaseCoroutineView<FragmentGuidelineBinding>(),
    View.OnClickListener {

    var handled = false
    private val args: GuidelineFragmentArgs by navArgs()
    val toolbarLazy = lazy(DependencyProvider(this, 0))
    private val pagerAdapterLazy = lazy(ServiceFactory(0))
    /**
     * This is an unsynchronized lazy, so guidelineViewModel must only be read on the main thread.
     * Each read casts the cached value.
     */
    private val guidelineViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        GuidelinePageCoroutine(0, this, GuidelineNavigateCoroutine(this, 1))
    )

    val guidelineViewModel: GuidelineViewModel
        get() = guidelineViewModelLazy.value as GuidelineViewModel

    override fun initData() {}

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewContainer: ViewGroup?,
    ): FragmentGuidelineBinding = FragmentGuidelineBinding.inflate(layoutInflater, viewContainer, false)

    override fun setupListeners() {
        // System back and the toolbar navigation button each get their own ActionRunnable(this, 1)
        // instance, built with the same arguments.
        FragmentUtils.addBackPressCallback(
            this,
            ActionRunnable(this, 1),
        )
        val onBackPressed = ActionRunnable(this, 1)
        // This looks up the toolbar through the fragment's view rather than the binding. If view
        // is null at this point, the safe calls skip setting the listener.
        this@GuidelineFragment.view?.findViewById<MaterialToolbar?>(R.id.toolbar)?.setNavigationOnClickListener(
                ClickDispatcher(
                    onBackPressed,
                    this,
                ),
            )
        // Clicks on the container reach onClick below, because this fragment is the
        // View.OnClickListener.
        binding.indicatorContainer.setOnClickListener(this)

        // Page changes reported by the pager go to SelectionCallback 1.
        binding.pager.registerOnPageChangeCallback(
            PageSelectionListener(SelectionCallback(this, 1)),
        )
    }

    /**
     * The adapter receives its list before it is attached to the pager, and the dots are attached
     * only after the pager has that adapter.
     */
    override fun setupViews() {
        (pagerAdapterLazy.value as GuidelineAdapter).submit(GuidelineItem.entries)

        binding.pager.adapter = pagerAdapterLazy.value as GuidelineAdapter

        binding.dots.attachTo(binding.pager)
    }

    override fun observeState() {
        // Page values are passed to onGuidelinePageSelected. Events go to GuidelineEventCollector,
        // which receives this fragment.
        FlowCollectors.undispatchedCall<Int>(this,
            guidelineViewModel.page) { page -> onGuidelinePageSelected(page) }
        FlowCollectors.collectFlow(this,
            guidelineViewModel.events,
            GuidelineEventCollector(this, null))



    }

    /**
     * Only clicks from indicatorContainer are handled. A null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.indicatorContainer.id -> {
                val currentPage = guidelineViewModel.page.value
                // Example with four entries: lastIndex is 3. On page 3 a click logs
                // click_next_guideline3 and calls setPendingNext. On page 1 it logs
                // click_next_guideline2 and sets next to 2.
                if (currentPage == GuidelineItem.entries.lastIndex) {
                    FragmentUtils.logFragmentEvent(this, "click_next_guideline3", null)
                    this@GuidelineFragment.guidelineViewModel.setPendingNext()
                } else {
                    // Pages 0, 1 and 2 each log their own event, and page 2 shares
                    // click_next_guideline3 with the last-page branch. Any other page logs nothing
                    // before next is set.
                    when (this@GuidelineFragment.guidelineViewModel.page.value) {
                        0 ->  {
                            FragmentUtils.logFragmentEvent(this, "click_next_guideline1", null)
                        }
                        1 ->  {
                            FragmentUtils.logFragmentEvent(this, "click_next_guideline2", null)
                        }
                        2 ->  {
                            FragmentUtils.logFragmentEvent(this, "click_next_guideline3", null)
                        }
                    }
                    // The increment is written to next, and page is not changed here.
                    guidelineViewModel.next.value = currentPage + 1
                }
            }
        }
    }
}
