package app.sound

import android.util.Log
import android.widget.Toast
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.CountdownItem
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import encoding.launchInBackground
import encoding.setGone
import encoding.setVisible
import java.io.File

fun VideoRecordStateHandler(fragment: CameraFragment, state: VideoRecordState) {
    Log.d("TAG::", "initViewModel: $state")
    when (state) {
        VideoRecordState.IDLE -> {
            // binding!! throws if the view has already been destroyed.
            with(fragment.binding!!) {
                recordPanel.controlsContainer.setVisible()
                countdownPanel.container.setVisible()
                sideControls.setVisible()
                recordPanel.captureButton.setVisible()
                recordPanel.recordingIndicator.setGone()
                recordPanel.recordTime.setGone()
            }
        }

        VideoRecordState.COUNTDOWN -> {
            with(fragment.binding!!) {
                soundPanel.container.setGone()
                countdownPanel.container.setGone()
                sideControls.setGone()
                recordPanel.timeLimitList.setGone()
                recordPanel.filterList.setGone()
                recordPanel.captureButton.setGone()
            }
            val viewModel = fragment.viewModel
            val countDownItem =
                viewModel.countdownSelectors.value.firstOrNull { it.isSelected }?.countDownItem
                    ?: CountdownItem._3S
            viewModel.launchInBackground(CountdownRecordingCoroutine(countDownItem, viewModel, null))
            // Preview playback is paused while the countdown runs.
            fragment.cameraObserver.player.setPlayWhenReady(false)
        }

        VideoRecordState.RECORDING -> {
            with(fragment.binding!!) {
                recordPanel.recordingIndicator.setVisible()
                recordPanel.recordTime.setVisible()
            }
            val context = fragment.requireContext()
            val cacheDir = context.cacheDir
            // The same file name is reused for every recording, so each recording writes to the
            // same path.
            val file = File(cacheDir, "temp_video.mp4")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // A directory at the target path would block createNewFile, so it is removed first.
            if (file.exists() && file.isDirectory) {
                file.deleteRecursively()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            if (fragment.binding!!.cameraView.d()) {
                val cameraView = fragment.binding!!.cameraView
                // A failed snapshot is only printed; the timer and sound below still start.
                try {
                    cameraView.takeVideoSnapshot(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fragment.recordTimer?.start()
            // With no selected sound, an empty path is passed to playSound.
            val musicLocalPath = fragment.viewModel.selectedSound.value?.soundUrl() ?: ""
            fragment.cameraObserver.playSound(musicLocalPath)
        }

        VideoRecordState.FINISHING -> {
            val cameraView = fragment.binding!!.cameraView
            try {
                cameraView.stopVideo()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The timer stops even when stopVideo throws.
            fragment.recordTimer?.stop()
        }

        VideoRecordState.FINISHED -> {
        }

        VideoRecordState.ERROR -> {
            // Context is null once detached, in which case no toast is shown.
            fragment.context?.let {
                Toast.makeText(it, R.string.error_cannot_open_the_camera, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
