package com.veltelix.pirates.team.app.android.ui.fragments.reels

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.preload.REELS
import ads.preload.ReelPageCallback
import app.config.ConfigRepository
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.VideoAds
import databinding.FragmentReelsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import reels.NativeAdReelFragment
import reels.ReelsAdsLoader
import reels.ReelsScrollTask

/**
 * Vertical pager of reels: every video of the app's configuration, one page each, starting at the
 * video the screen was opened with (argument "video"). Pages without a video are native ad pages.
 */
class ReelsFragment : Fragment() {

    var binding: FragmentReelsBinding? = null

    private val repository: ConfigRepository by inject()

    /** The pages, in pager order: the videos with native ad slots between them (ReelsAdsLoader). */
    val pageLabelList: MutableList<VideoAds> = mutableListOf()

    /** The pager's adapter while the view exists. */
    var adapter: ReelsPagerAdapter? = null

    /** The video the screen was opened with. */
    val video: Video by lazy(LazyThreadSafetyMode.NONE) {
        val args = requireArguments()
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("video", Video::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("video")
        }
        // A missing argument fails here on first use, not when the screen opens.
        value ?: throw IllegalStateException("Fragment $this has no video argument")
    }

    /** Page shown last, or -1 before the first list was shown. */
    var currentPage = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReelsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding!!.viewPager
        // Reels scroll up and down, one page per entry.
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        val adapter = ReelsPagerAdapter(this)
        this.adapter = adapter
        pager.adapter = adapter
        // Registered anew for every view.
        pager.registerOnPageChangeCallback(ReelPageCallback(this, REELS))
        // Tied to the view's lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ReelsScrollTask(this@ReelsFragment, 2).run()
        }
        refresh()
    }

    /** Reloads the videos and shows them, keeping the current page. */
    fun refresh() {
        // Must be called while the view exists, because viewLifecycleOwner throws otherwise.
        binding?.progress?.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the fetch runs on IO; loading the pages and hiding the progress run back on the
            // main thread.
            val videos = withContext(Dispatchers.IO) { repository.getVideos() }
            ReelsAdsLoader(this@ReelsFragment).load(videos)
            binding?.progress?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    class ReelsPagerAdapter(private val fragment: ReelsFragment) : FragmentStateAdapter(fragment) {
        /**
         * Follows pageLabelList, so the list has to change before the adapter is notified.
         */
        override fun getItemCount(): Int = fragment.pageLabelList.size

        override fun getItemId(position: Int): Long =
            fragment.pageLabelList[position].video?.id?.toLong() ?: (Long.MIN_VALUE + position)

        /**
         * Has to agree with getItemId, because the pager uses it to keep or drop a page's saved
         * state.
         */
        override fun containsItem(itemId: Long): Boolean =
            fragment.pageLabelList.indices.any { getItemId(it) == itemId }

        /** Shows the pages now in the list, then runs then (the scroll to the current video). */
        fun submitVideos(list: List<VideoAds>, then: Runnable) {
            // Notified first, so then (the scroll) sees the new page count.
            notifyDataSetChanged()
            then.run()
        }

        override fun createFragment(position: Int): Fragment {
            val page = fragment.pageLabelList[position]
            val video = page.video ?: return NativeAdReelFragment()
            return ReelItemFragment().apply {
                arguments = Bundle().apply { putParcelable("video", video) }
            }
        }
    }
}
