package com.veltelix.pirates.team.app.android.ui.fragments.reels

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.filter.ActionRunnable
import app.ui.base.BaseBindingFragment
import app.ui.binding.ReelItemBinding
import com.veltelix.pirates.team.app.android.data.model.Video
import app.guideline.ColorRevealer
import app.guideline.GuidelineConfigFetcher
import app.reels.action.DeferredClickAction
import guidelines.GuidelineViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reels.ReelItemAction
import unnamed.CachedVideoPlayer
import utils.FlowCollectors

/**
 * One reel page: plays its video (argument "video") in a loop while the page is resumed. The
 * progress and the black cover stay until the player reports the video ready.
 */
class ReelItemFragment : BaseBindingFragment<ReelItemBinding>() {

    /** The page's video, or null when the page was built without one. */
    val video: Video?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed getParcelable exists from API 33; older versions use the untyped one.
            arguments?.getParcelable("video", Video::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("video")
        }

    /** The page's guideline-flag state (ActionRunnable kind 21 loads the flag into it). */
    @JvmField
    val viewModelLazy: Lazy<ColorRevealer> = viewModel()

    /** Try now: ReelItemAction kind 2 asks it once the camera and microphone permissions are held. */
    val guidelineViewModel: GuidelineViewModel by viewModel()

    /** The page's video; throws when the page was built without one. */
    fun currentVideo(): Video = video ?: throw IllegalStateException("Reel page without a video")

    /** The page's player, as ReelItemAction kind 1 makes it: Media3 with the shared video cache. */
    private val playerController by lazy(LazyThreadSafetyMode.NONE) { CachedVideoPlayer(requireContext()) }

    override fun createBinding(): ReelItemBinding = ReelItemBinding.inflate(layoutInflater, null, false)

    override fun onViewSetup() {
        val binding = binding ?: return
        // Both covers are shown on every view setup; per the class rule, they stay until the
        // player reports ready.
        binding.progressBar.visibility = View.VISIBLE
        binding.viewBlack.visibility = View.VISIBLE
        binding.playerView.playerView.player = playerController.getPlayer()
        // A tap on the page pauses or plays the video.
        playerController.setPlayOnClick(binding.root)
        // A page without a video prepares nothing.
        video?.let { playerController.prepareMedia(it.videoUrl()) }
        // Prepared but held: playback starts only in onResume, which ViewPager2 gives only to the
        // current page.
        playerController.pause()
        binding.btnTryNow.setOnClickListener { ReelItemAction(this, 2).invoke() }
        // A try now loads the guideline flag (ActionRunnable kind 21); its answer picks the next screen.
        FlowCollectors.collectFlow<Unit>(this, guidelineViewModel.tryNow) { ActionRunnable(this, 21).run() }
        FlowCollectors.collectFlow<Boolean>(this, viewModelLazy.value.sink) { clickTemplateButton(it) }
    }

    /**
     * true opens the guideline with the whole video (and stores that it was shown, so it shows once); false
     * opens the camera with the video's filter and sound ids: DeferredClickAction type 1 (clickTemplateButton).
     */
    private fun clickTemplateButton(click: Boolean) {
        // The fetch is launched in the view model's scope, so it outlives this page. It is not
        // awaited, so DeferredClickAction runs at once.
        if (click) {
            val owner = viewModelLazy.value
            owner.viewModelScope.launch { GuidelineConfigFetcher(owner).fetch() }
        }
        DeferredClickAction(this, click, 1).run()
    }

    override fun onResume() {
        super.onResume()
        // Nothing plays when the controller has no player yet.
        playerController.player?.play()
    }

    override fun onPause() {
        super.onPause()
        playerController.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, because the player belongs to the
        // fragment and is reused when the view is recreated.
        playerController.release()
    }
}
