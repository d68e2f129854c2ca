package com.veltelix.pirates.team.app.android.ui.fragments.reels

import android.os.Build
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.ReelItemBinding
import com.veltelix.pirates.team.app.android.data.model.Video
import app.guideline.ColorRevealer
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CachedVideoPlayer

/**
 * One reel page: plays its video (argument "video") in a loop while the page is resumed. The
 * progress and the black cover stay until the player reports the video ready.
 */
class ReelItemFragment : BaseBindingFragment<ReelItemBinding>() {

    /** The page's video, or null when the page was built without one. */
    val video: Video?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("video", Video::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("video")
        }

    /** The page's guideline-flag state (ActionRunnable kind 21 loads the flag into it). */
    @JvmField
    val viewModelLazy: Lazy<ColorRevealer> = viewModel()

    /** The page's player, as ReelItemAction kind 1 makes it: Media3 with the shared video cache. */
    private val playerController by lazy(LazyThreadSafetyMode.NONE) { CachedVideoPlayer(requireContext()) }

    override fun createBinding(): ReelItemBinding = ReelItemBinding.inflate(layoutInflater, null, false)

    override fun onViewSetup() {
        val binding = binding ?: return
        binding.progressBar.visibility = View.VISIBLE
        binding.viewBlack.visibility = View.VISIBLE
        binding.playerView.playerView.player = playerController.getPlayer()
        // A tap on the page pauses or plays the video.
        playerController.setPlayOnClick(binding.root)
        video?.let { playerController.prepareMedia(it.videoUrl()) }
        playerController.pause()
    }

    override fun onResume() {
        super.onResume()
        playerController.player?.play()
    }

    override fun onPause() {
        super.onPause()
        playerController.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerController.release()
    }
}
