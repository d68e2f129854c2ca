/*
 * Plays one saved video: the path in the navigation argument serves as the media id for
 * CachedVideoPlayer. The fragment registers itself as the player's PlaybackListener, so position
 * updates reach the control buttons. The player is prepared in setupContent, restarted in
 * onResume, paused in onPause and released in onDestroyView. The toolbar action and share button
 * pass to VideoActionHandler with different integer codes.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.home.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.LifecycleOwnerHolder
import app.ui.binding.PlayerBinding
import extensions.addBackPressCallback
import extensions.flowOnReceiver
import extensions.gone
import extensions.logFragmentEvent
import extensions.logScreenView
import extensions.setOnClickHandler
import app.lorvitro.DetailLibraryFragmentArgs
import app.lorvitro.LoadingStateCollector
import app.lorvitro.VideoActionHandler
import library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CachedVideoPlayer
import unnamed.PlaybackListener

class DetailLibraryFragment : LifecycleOwnerHolder<PlayerBinding>(), PlaybackListener {

    val viewModel: LibraryViewModel by viewModel()
    val args by navArgs<DetailLibraryFragmentArgs>()
    /**
     * Text after the last slash, so "a/b/clip.mp4" gives "clip.mp4"; a path with no slash is
     * returned whole.
     */
    private val videoTitle by lazy {
        args.videoLocal.path.substringAfterLast('/')
    }
    val videoId by lazy {
        args.videoLocal.path
    }

    /**
     * Created on first access and kept for the fragment instance; requireContext throws if that
     * access happens while detached.
     */
    val playerController by lazy {
        CachedVideoPlayer(requireContext())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlayerBinding {
        return PlayerBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() {

        binding!!.toolbar.setOnClickBackListener {
            findNavController().popBackStack()
        }

        // The handler itself is installed as the listener, whereas the share button builds a new
        // handler on each click and invokes it.
        binding!!.toolbar.setOnClickActionButtonListener(VideoActionHandler(this, 1))
        binding!!.shareButton.setOnClickHandler { VideoActionHandler(this, 2)() }

        addBackPressCallback { findNavController().popBackStack() }

        // Without this, onPlaybackUpdate receives no callbacks.
        playerController.listener = this

        binding!!.playButton.setOnClickHandler {
            playerController.toggle()
        }
    }

    override fun setupContent() {
        logFragmentEvent("osv_detailed_my_video", null)

        val playerBinding = binding!!
        playerController.autoPlay = true
        // The saved video is a local file: no cache, no http.
        playerController.useDirectSource = true
        playerBinding.playerView.player = playerController.getPlayer()
        playerController.setPlayOnClick(binding!!.cardContainer)
        playerController.prepareMedia(videoId)
    }

    override fun observeState() {
        // Each loading emission is passed to a new LoadingStateCollector bound to this fragment.
        flowOnReceiver(viewModel.loading) { LoadingStateCollector(this).emit(it) }
    }

    /**
     * Needs a live binding; the release in onDestroyView runs before super, while the binding
     * still exists.
     */
    override fun onPlaybackUpdate(currentMs: Long, isPlaying: Boolean, isEnded: Boolean) {

        binding!!.controlButtons.updateProgress(currentMs, isPlaying, isEnded)
    }

    override fun onDestroyView() {
        // The player is released while the view and binding still exist, paired with
        // setPlayOnClick in setupContent.
        playerController.release()

        super.onDestroyView()
    }

    override fun onPause() {
        playerController.pause()
        super.onPause()
    }

    override fun onResume() {
        // Runs on every resume, including the first one after setupContent has already prepared
        // the same id.
        playerController.restartPlayback(videoId)

        super.onResume()

        logScreenView("MyVideo_DetailVideo")
    }

    /**
     * Hides both the progress bar and the divider under it.
     */
    override fun hideLoading() {
        binding!!.progressBar.gone()
        binding!!.divider.gone()
    }
}
