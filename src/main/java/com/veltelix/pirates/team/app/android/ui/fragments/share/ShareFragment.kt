/*
 * Shows a finished video and lets the user share it. The URL comes from the navigation arguments,
 * and a preview image and a CachedVideoPlayer display it. The player is created on the first read
 * of controller, and this fragment registers as its PlayerListener, so progress ticks drive the
 * control button and the ready callback hides the spinner and preview. Playback follows the
 * lifecycle: onResume restarts it from the URL, onPause pauses it and onDestroyView releases it.
 * Back and Done both return to the intent's destination, and Done first goes through an
 * interstitial ad.
 */
package com.veltelix.pirates.team.app.android.ui.fragments.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import base.LifecycleOwnerHolder
import com.veltelix.pirates.team.app.android.R
import databinding.ShareBinding
import encoding.ActivityHelper
import encoding.loadImagePath
import encoding.logFragmentEvent
import app.util.setGone
import encoding.setOnSingleClickListener
import navargs.NavigationViewModel
import unnamed.CachedVideoPlayer
import unnamed.PlayerListener

class ShareFragment : LifecycleOwnerHolder<ShareBinding>(), View.OnClickListener, PlayerListener {

    /**
     * The player is built on the first read of controller and needs the fragment attached, because
     * it calls requireContext.
     */
    private val controllerLazy = lazy {
        CachedVideoPlayer(requireContext())
    }

    /**
     * Arguments are parsed from requireArguments on first access. Reading them before arguments
     * are set throws.
     */
    private val navigationViewModel: NavigationViewModel by NavArgsLazy(
        NavigationViewModel::class
    ) { requireArguments() }

    /**
     * A missing originalURL becomes an empty string, so the later Uri.parse and image-loading
     * calls receive "" instead of null.
     */
    private val videoUrl: String by lazy {
        navigationViewModel.originalURL.orEmpty()
    }

    val controller: CachedVideoPlayer
        get() = controllerLazy.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ShareBinding {
        return ShareBinding.inflate(inflater, container, false)
    }

    override fun setupListeners() {
        binding!!.toolbar.setOnClickBackListener {
            // The toolbar back action and the system back callback run the same navigation with an
            // empty completion block, so both exits behave the same.
            ActivityHelper.navigateBackToIntentDestination(this@ShareFragment) {}
        }
        ActivityHelper.addBackPressCallback(this@ShareFragment) {
            ActivityHelper.navigateBackToIntentDestination(this@ShareFragment) {}
        }
        binding!!.viewDone.setOnClickListener(this)
        binding!!.btnShareFb.setOnClickListener(this)
        binding!!.btnShareInstagram.setOnClickListener(this)
        binding!!.btnShareTiktok.setOnClickListener(this)
        binding!!.btnShareOther.setOnClickListener(this)
        binding!!.ivPreview.setOnSingleClickListener {
            Uri.parse(videoUrl ?: "")?.let { uri ->
                Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    setDataAndType(uri, "video/*")
                }.apply {
                    startActivity(this)
                }
            }
        }
        // Registering here routes player callbacks into onProgressChanged and onPlaybackReady.
        controller.listener = this@ShareFragment
    }

    override fun refreshViews() {
        logFragmentEvent("osv_share_result", null)

        controller.useDirectSource = true
        // Binds the player to playerView and makes cardVideo toggle playback when tapped.
        binding!!.playerView.player = controller.getPlayer()
        controller.setPlayOnClick(binding!!.cardVideo)
        // The control starts at position 1, not playing and clamped, until the first
        // onProgressChanged arrives.
        binding!!.controlButton.updateProgress(1L, false, true)
        binding!!.ivPreview.loadImagePath(videoUrl ?: "")
        // Fills cardAd with a native ad or a fallback, each identified by its unique name.
        ActivityHelper.showNativeAdOrFallback(
            sourceFragment = this@ShareFragment,
            nativeUniqueName = "banner_share",
            textBannerAdUniqueName = "native_share",
            templateContainer = binding!!.cardAd,
            clIcon = binding!!.clIcon
        )
    }

    override fun onDestroyView() {
        // The player is released before the base class tears down the view.
        controller.release()
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        // Parsed once per click and shared by every share branch as EXTRA_STREAM.
        val uri: Uri = Uri.parse(videoUrl ?: "")
        when (view?.id) {
            R.id.viewDone -> {
                logFragmentEvent("click_all_challenge_video_result", null)
                // Navigation runs in doNextAction, after the interstitial step completes.
                ActivityHelper.loadInterstitialAd(
                    sourceFragment = this,
                    interstitialAdUniqueName = "full_challenge",
                    doNextAction = {
                        ActivityHelper.navigateBackToIntentDestination(this@ShareFragment) {}
                    }
                )
            }

            R.id.btnShareFb -> {
                logFragmentEvent("click_share_video_result", null)
                val context: Context = requireContext()
                val intent: Intent = Intent(Intent.ACTION_SEND).setType("video/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                // setPackage restricts the chooser to one fixed package. The three targeted share
                // buttons differ only in this package name.
                intent.setPackage("com.facebook.katana")
                context.startActivity(Intent.createChooser(intent, "Share"))
            }

            R.id.btnShareInstagram -> {
                logFragmentEvent("click_share_video_result", null)
                val context: Context = requireContext()
                val intent: Intent = Intent(Intent.ACTION_SEND).setType("video/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                intent.setPackage("com.instagram.android")
                context.startActivity(Intent.createChooser(intent, "Share"))
            }

            R.id.btnShareTiktok -> {
                logFragmentEvent("click_share_video_result", null)
                val context: Context = requireContext()
                val intent: Intent = Intent(Intent.ACTION_SEND).setType("video/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                intent.setPackage("com.ss.android.ugc.trill")
                context.startActivity(Intent.createChooser(intent, "Share"))
            }

            R.id.btnShareOther -> {
                logFragmentEvent("click_share_video_result", null)
                val context: Context = requireContext()
                val intent = Intent(Intent.ACTION_SEND).setType("video/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(Intent.createChooser(intent, "Share"))
            }
        }
    }

    override fun onPause() {
        // Pausing here pairs with onResume, which restarts playback from the URL each time.
        controller.pause()
        super.onPause()
    }

    override fun onResume() {
        // Playback restarts before super.onResume, and a screen view is logged after it.
        controller.restartPlayback(videoUrl ?: "")
        super.onResume()

        ActivityHelper.logScreenView(this@ShareFragment, "DetailVideo_ShareVideo")
    }

    /**
     * Forwards each progress tick to the control button unchanged.
     */
    override fun onProgressChanged(currentPosition: Long, isPlaying: Boolean, clamp: Boolean) {
        binding!!.controlButton.updateProgress(
            currentPosition,
            isPlaying,
            clamp
        )
    }

    /**
     * Once the player is ready, the spinner and the static preview image are hidden so the video
     * itself shows.
     */
    override fun onPlaybackReady() {
        binding!!.progressBar.setGone()
        binding!!.ivPreview.setGone()
    }
}
