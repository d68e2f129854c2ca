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
import library.LibraryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CachedVideoPlayer
import unnamed.PlaybackListener

class DetailLibraryFragment : LifecycleOwnerHolder<PlayerBinding>(), PlaybackListener {

    private val viewModel: LibraryViewModel by viewModel()
    private val args by navArgs<DetailLibraryFragmentArgs>()
    private val videoTitle by lazy {
        args.videoLocal.path.substringAfterLast('/')
    }
    private val videoId by lazy {
        args.videoLocal.path
    }

    /**
     * Lazy because requireContext throws before attach; one instance lives as long as the
     * fragment.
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

        binding!!.toolbar.setOnClickActionButtonListener {

        }

        addBackPressCallback { findNavController().popBackStack() }

        // Progress callbacks from the player reach onPlaybackUpdate, which drives controlButtons.
        playerController.listener = this

        binding!!.playButton.setOnClickHandler {
            playerController.toggle()
        }
    }

    override fun setupContent() {
        logFragmentEvent("osv_detailed_my_video", null)

        val playerBinding = binding!!
        // Set before prepareMedia so the flag is already in place when the media is prepared.
        playerController.autoPlay = true
        playerBinding.playerView.player = playerController.getPlayer()
        playerController.setPlayOnClick(binding!!.cardContainer)
        playerController.prepareMedia(videoId)
    }

    override fun observeState() {
        flowOnReceiver(viewModel.loadState) { }
    }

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
        // Playback stops whenever the fragment leaves the foreground; onResume restarts it for the
        // same videoId.
        playerController.pause()
        super.onPause()
    }

    override fun onResume() {
        playerController.restartPlayback(videoId)

        super.onResume()

        logScreenView("MyVideo_DetailVideo")
    }

    override fun hideLoading() {
        binding!!.progressBar.gone()
        binding!!.divider.gone()
    }
}
