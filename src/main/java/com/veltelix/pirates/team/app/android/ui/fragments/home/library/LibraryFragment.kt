/*
 * Lists saved videos from the activity-scoped LibraryViewModel in a RecyclerView. Each emission of
 * videos goes to LibraryListCollector, and item clicks go to SelectionCallback with code 3. An
 * event is logged on content setup and a screen view on every resume.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.home.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import base.LifecycleOwnerHolder
import app.ui.binding.ListLayoutBinding
import extensions.flowOnReceiver
import extensions.logFragmentEvent
import extensions.logScreenView
import library.LibraryViewModel
import app.lorvitro.LibraryListCollector
import app.lorvitro.VideoListAdapter
import app.filter.SelectionCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LibraryFragment : LifecycleOwnerHolder<ListLayoutBinding>() {

    private val viewModel: LibraryViewModel by activityViewModel()
    /**
     * The adapter is lazy and held by the fragment, so a recreated view reattaches the same
     * adapter instance.
     */
    val videoAdapter by lazy {

        VideoListAdapter(
            onItemClick = SelectionCallback(this, 3)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ListLayoutBinding.inflate(inflater, container, false)

    override fun setupContent() {
        logFragmentEvent("osv_my_videos", null)

        binding!!.recyclerView.apply {
            adapter = videoAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun observeState() {
        // Each emission replaces the whole list the adapter shows (and the empty state).
        flowOnReceiver(viewModel.videos) { videos ->
            LibraryListCollector(this).emit(videos)
        }
    }

    override fun onResume() {
        super.onResume()

        logScreenView("MyVideo_List")
    }

    /**
     * Leaves insets to the default handling; the screen installs no listener.
     */
    override fun setupInsets() = Unit
}
