package com.veltelix.pirates.team.app.android.ui.fragments.preview

import VideoPlayerController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preview.PreviewActionHandler
import app.preview.PreviewFragmentArgs
import app.preview.PreviewSaveViewModel
import app.preview.VideoAdapter
import com.veltelix.pirates.team.app.android.R

/**
 * Result screen of a recording: plays the recorded video in a loop, saves it on demand and lists
 * recommended videos. Leaving the screen asks first whether to discard the video.
 */
class PreviewFragment : Fragment() {

    val args: PreviewFragmentArgs by navArgs()

    /** Path of the recorded video file. */
    val filePath: String get() = args.videoPath

    /** Id of the filter the video was recorded with. */
    val filterId: String get() = args.filterId

    val saveViewModel: PreviewSaveViewModel by viewModels()

    val playerController by lazy(LazyThreadSafetyMode.NONE) { PreviewActionHandler(this, 5).invoke() as VideoPlayerController }

    private val recommendAdapter by lazy(LazyThreadSafetyMode.NONE) { PreviewActionHandler(this, 7).invoke() as VideoAdapter }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_preview_g9, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerView = view.findViewById<PlayerView>(R.id.preview_player)
        playerView.player = playerController.ensurePlayer()
        playerController.prepareMedia(filePath)
        view.findViewById<View>(R.id.preview_back).setOnClickListener { PreviewActionHandler(this, 1).invoke() }
        view.findViewById<View>(R.id.preview_save).setOnClickListener { PreviewActionHandler(this, 2).invoke() }
        view.findViewById<RecyclerView>(R.id.preview_recommend).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = recommendAdapter
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClicked() }
    }

    /** Asks whether to discard the video: cancel keeps the screen, discard leaves it. */
    fun onBackClicked() {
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
        super.onDestroyView()
        playerController.release()
    }
}
