/*
 * Applies each video recording state to the camera screen. IDLE restores the recording controls;
 * COUNTDOWN hides them, pauses music and starts the view model's countdown with the selected item;
 * RECORDING prepares a cache file, takes a video snapshot and starts the time-limit ticker and
 * music; STOP ends the video and cancels the ticker stored in updateJob. COMPLETED does nothing
 * and ERROR shows a toast.
 */
package app.sound

import android.util.Log
import android.widget.Toast
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.CountdownItem
import com.veltelix.pirates.team.app.android.data.model.TimeLimit
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import encoding.launchInBackground
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import java.io.File

fun VideoRecordStateHandler(fragment: CameraFragment, state: VideoRecordState) {
    Log.d("TAG::", "initViewModel: $state")
    when (state) {
        VideoRecordState.IDLE -> {
            // Each branch but ERROR forces the binding non-null, so a call after the fragment's
            // view is gone throws.
            with(fragment.binding!!) {
                content.timeLimitList.isVisible = true
                tools.timerButton.isVisible = true
                tools.flipButton.isVisible = true
                tools.filterButton.isVisible = true
                content.playButton.isVisible = true
                content.playIcon.isGone = true
                timerText.isGone = true
            }
        }

        VideoRecordState.COUNTDOWN -> {
            with(fragment.binding!!) {
                sound.root.isGone = true
                tools.timerButton.isGone = true
                // The countdown list turns invisible, keeping its space, while the other controls
                // are gone.
                tools.countdownList.isInvisible = true
                tools.flipButton.isGone = true
                tools.filterButton.isGone = true
                content.timeLimitList.isGone = true
                content.recycler.isGone = true
                content.playButton.isGone = true
            }
            val viewModel = fragment.viewModel
            // No selected countdown falls back to CountdownItem._3S.
            val countDownItem =
                viewModel.countdownSelectors.value.firstOrNull { it.isSelected }?.countDownItem
                    ?: CountdownItem._3S
            viewModel.launchInBackground { viewModel.countdownRecording(countDownItem) }
            fragment.cameraObserver.player.setPlayWhenReady(false)
        }

        VideoRecordState.RECORDING -> {
            // The challenge board plays while the camera records.
            fragment.cameraView?.start()
            with(fragment.binding!!) {
                content.playIcon.isVisible = true
                timerText.isVisible = true
            }
            val context = fragment.requireContext()
            val cacheDir = context.cacheDir
            // Each recording reuses temp_video.mp4 in the cache directory.
            val file = File(cacheDir, "temp_video.mp4")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // A directory at that path is deleted so a regular file can be created; an existing
            // file is left in place.
            if (file.exists() && file.isDirectory) {
                file.deleteRecursively()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            // No snapshot is requested while the camera is closed, and a failing one is only
            // printed, so the ticker and music still start.
            if (fragment.binding!!.camera.isOpened) {
                val cameraView = fragment.binding!!.camera
                try {
                    cameraView.takeVideoSnapshot(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The time-limit ticker runs as the view model's updateJob, with the selected limit.
            val timeLimit = fragment.viewModel.timeLimitSelectors.value.firstOrNull { it.selected }?.timeLimit
                ?: TimeLimit._2M
            // No selected limit falls back to TimeLimit._2M; the job is kept so STOP can cancel
            // it.
            fragment.viewModel.updateJob = fragment.viewModel.launchInBackground { fragment.viewModel.timeLimitTicker(timeLimit) }
            val musicLocalPath = fragment.viewModel.selectedSound.value?.soundUrl() ?: ""
            fragment.cameraObserver.playUrl(musicLocalPath)
        }

        VideoRecordState.STOP -> {
            fragment.cameraView?.stop()
            val cameraView = fragment.binding!!.camera
            try {
                cameraView.stopVideo()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // updateJob is null if RECORDING never ran, in which case nothing is cancelled.
            fragment.viewModel.updateJob?.cancel()
        }

        VideoRecordState.COMPLETED -> {
        }

        VideoRecordState.ERROR -> {
            // ERROR uses the nullable context, so it shows no toast after the fragment detaches.
            fragment.context?.let {
                Toast.makeText(it, R.string.error_cannot_open_the_camera, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
