/*
 * Shows a list of filters in a single-column grid next to a native ad slot. It logs an analytics
 * event at setup and a screen view on every resume. The navigation args, view model and list
 * adapter are created lazily from action objects bound to this fragment. The view model's
 * filtersState is collected into FilterListCollector, which receives the fragment. Toolbar back,
 * toolbar action and system back each route to their own action object.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseCoroutineView
import com.veltelix.pirates.team.app.android.databinding.FragmentFilterBinding
import app.filter.ActionRunnable
import app.filter.FilterAdapter
import app.filter.FilterFragmentAction
import app.filter.FilterFragmentArgs
import app.filter.FilterListCollector
import filters.FilterOwnerProducer
import app.filter.FilterSpanSizeLookup
import app.filter.FilterViewModel
import app.filter.ProviderLambda
import encoding.ActivityHelper
import utils.FlowCollectors
import encoding.FragmentUtils

class FilterFragment : BaseCoroutineView<FragmentFilterBinding>() {

    @JvmField val argsLazy = navArgs<FilterFragmentArgs>()
    @JvmField val filterLazy = lazy(FilterFragmentAction(this, 0))
    /**
     * This is an unsynchronized lazy built by ProviderLambda from FilterOwnerProducer 1 and
     * FilterFragmentAction 1, so it must be read on the main thread.
     */
    @JvmField val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(0, this, FilterOwnerProducer(this, 1), FilterFragmentAction(this, 1))
    )
    @JvmField val filterAdapterLazy = lazy(FilterFragmentAction(this, 2))


    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewContainer: ViewGroup?
    ): FragmentFilterBinding = FragmentFilterBinding.inflate(layoutInflater, viewContainer, false)

    override fun setupListeners() {
        // Toolbar back and system back use different objects (FilterFragmentAction 3 and
        // ActionRunnable 0), so changing one path leaves the other unchanged.
        binding.toolbar.setOnClickBackListener(FilterFragmentAction(this, 3))
        ActivityHelper.addBackPressCallback(this, ActionRunnable(this, 0))
        binding.toolbar.setOnClickActionButtonListener(FilterFragmentAction(this, 4))


    }

    override fun setupViews() {
        FragmentUtils.logFragmentEvent(this, "osv_add_other_filter", null)
        binding.list.apply {
            adapter = filterAdapterLazy.value as FilterAdapter
            itemAnimator = DefaultItemAnimator()
        }
        // The span count is 1, so GridLayoutManager requires FilterSpanSizeLookup to return 1 for
        // every position. The lookup receives the layout manager itself.
        binding.list.layoutManager = GridLayoutManager(requireContext(), 1).apply {
            this.spanSizeLookup = FilterSpanSizeLookup(this@FilterFragment, this)
        }
        // The placement name "native_add_filter" is passed to ActivityHelper together with
        // adContainer, which receives either the ad or a fallback.
        ActivityHelper.showNativeAdOrFallback(
            this,
            binding.adContainer,
            placement = "native_add_filter",

            )

    }

    override fun observeState() {
        // Each state emitted by filtersState is handed to FilterListCollector, with the collection
        // tied to this fragment.
        FlowCollectors.undispatchedCall(
            this,
            (viewModelLazy.value as FilterViewModel).filtersState,
            FilterListCollector(this, null)
        )
    }

    /**
     * This runs on every resume, so returning from another screen logs a new view.
     */
    override fun onResume() {
        super.onResume()
        ActivityHelper.logScreenView(
            this,
            "DetailVideo_OtherFilter"
        )
    }
}
