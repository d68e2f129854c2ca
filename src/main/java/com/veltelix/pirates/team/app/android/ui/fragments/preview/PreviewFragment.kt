/*
 * Plays the recorded video, offers saving, shows a horizontal list of recommended videos, and
 * confirms before leaving. It fills the base class's hooks for the binding, listeners, content and
 * state observation. Most lazy values and click actions delegate to PreviewActionHandler, each
 * with its own kind number. The player follows the fragment's lifecycle: it pauses in onPause,
 * resumes in onResume, and is released in onDestroyView.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.preview

import VideoPlayerController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.ProviderLambda
import app.lorvitro.LorviTroRepository
import app.preview.LoadingVisibilityCollector
import app.preview.PreviewActionHandler
import app.preview.PreviewArgumentsProvider
import app.preview.PreviewFragmentArgs
import app.preview.PreviewPlayerSetup
import app.preview.PreviewVisibilityCollector
import app.preview.RecommendListCollector
import app.preview.SwipeFilterScrollListener
import app.preview.VideoAdapter
import base.LifecycleOwnerHolder
import com.veltelix.pirates.team.app.android.R
import databinding.EventDispatcher
import encoding.ActivityHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import preview.PreviewOwnerProducer
import preview.PreviewParametersProducer
import preview.PreviewViewModel

/**
 * Result screen of a recording (destination preview, arguments videoPath and filterId): plays the
 * recorded video, saves it to My videos on Save (then the share screen opens), lists other filters'
 * videos to try, and asks before discarding the video on back.
 */
class PreviewFragment : LifecycleOwnerHolder<EventDispatcher>() {

    /**
     * The arguments are parsed from the Bundle that the provider returns, on first access.
     */
    @Suppress("UNCHECKED_CAST")
    val args: PreviewFragmentArgs by NavArgsLazy(
        PreviewFragmentArgs::class, PreviewArgumentsProvider(this, 0) as () -> Bundle
    )

    /** Path of the recorded video file. */
    val filePath: String by lazy(LazyThreadSafetyMode.NONE) { PreviewActionHandler(this, 3).invoke() as String }

    /** Id of the filter the video was recorded with. */
    val filterId: String by lazy(LazyThreadSafetyMode.NONE) { PreviewActionHandler(this, 4).invoke() as String }

    /** Saves the video (LorviTroRepository.saveVideo) and reports the outcome. */
    val saveViewModel: LorviTroRepository by viewModel()

    /** The recommended videos of other filters. */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PreviewViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(2, this, PreviewOwnerProducer(this), PreviewParametersProducer(this))
    ) as Lazy<PreviewViewModel>

    /**
     * This is unsynchronized and lazy, so whichever of setupContent, onPause or onResume reads it
     * first creates it, on the main thread.
     */
    val playerController by lazy(LazyThreadSafetyMode.NONE) { PreviewActionHandler(this, 5).invoke() as VideoPlayerController }

    val videoAdapter by lazy(LazyThreadSafetyMode.NONE) { PreviewActionHandler(this, 7).invoke() as VideoAdapter }

    /**
     * Inflated detached, with attach false, so the root is not added to container here.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EventDispatcher =
        EventDispatcher.inflate(inflater, container, false)

    override fun setupListeners() {
        // Relies on the base class having stored the binding before it calls this hook.
        val binding = binding!!
        binding.btnBack.setOnClickListener { PreviewActionHandler(this, 1).invoke() }
        binding.btnSave.setOnClickListener { PreviewActionHandler(this, 2).invoke() }
        // System back goes through the same confirmation dialog as any other exit.
        ActivityHelper.addBackPressCallback(this) { onBackClicked() }
        binding.rvRecommend.apply {
            // Horizontal and not reversed, so the first recommended video sits at the start edge.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = videoAdapter
            addOnScrollListener(SwipeFilterScrollListener(this@PreviewFragment))
        }
    }

    override fun setupContent() {
        // Launched in the view's lifecycle scope, so the setup is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { PreviewPlayerSetup(this@PreviewFragment).invoke(this) }
    }

    override fun observeState() {
        // All three collectors run in the view's lifecycle scope and stop when the view is
        // destroyed, so none of them updates a view that is gone.
        val scope = viewLifecycleOwner.lifecycleScope
        val saved = LoadingVisibilityCollector(this)
        scope.launch { saveViewModel.messageEvents.collect { saved(it) } }
        val saving = PreviewVisibilityCollector(this)
        scope.launch { saveViewModel.messageVisible.collect { saving(it) } }
        val recommended = RecommendListCollector(this)
        scope.launch { viewModel.slideUpdateListener.collect { recommended(it) } }
    }

    /** Asks whether to discard the video: cancel keeps the screen, discard leaves it. */
    fun onBackClicked() {
        // If the fragment is detached there is no context, so no dialog is shown and the back
        // press does nothing.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.preview_discard_message_g9)
            .setNegativeButton(android.R.string.cancel) { _, _ -> PreviewActionHandler(this, 0).invoke() }
            .setPositiveButton(R.string.preview_discard_g9) { _, _ -> PreviewActionHandler(this, 8).invoke() }
            .show()
    }

    override fun onPause() {
        super.onPause()
        playerController.pause()
    }

    override fun onResume() {
        super.onResume()
        playerController.resume()
    }

    override fun onDestroyView() {
        // The player is released before the base class runs its own view teardown.
        playerController.release()
        super.onDestroyView()
    }
}
