package app.sound

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.veltelix.pirates.team.app.android.data.model.Filter
import com.veltelix.pirates.team.app.android.data.model.VideoRecordState
import app.dispatch4.TaskDispatcher
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import encoding.launchInBackground

/**
 * Fragment result listener of the camera screen: [i] 0 handles a picked filter,
 * any other value a picked sound. Built with the fragment alone, it is the camera's listener: it
 * follows the recording state and opens the preview of a taken video.
 */
class CameraResultListener(
	val fragment: CameraFragment, private val i: Int
): CameraListener(), (String, Bundle) -> Unit {

	constructor(fragment: CameraFragment) : this(fragment, 2)

	override fun onVideoRecordingStart() {
		fragment.viewModel.setRecordState(VideoRecordState.RECORDING)
	}

	override fun onVideoRecordingEnd() {
		fragment.viewModel.setRecordState(VideoRecordState.STOP)
	}

	/**
	 * Opens the preview of the taken video through TaskDispatcher's default branch (video path and
	 * the selected filter's id).
	 */
	override fun onVideoTaken(result: VideoResult) {
		fragment.viewModel.setRecordState(VideoRecordState.COMPLETED)
		TaskDispatcher(-1, fragment, result.file.absolutePath).run()
	}

	override fun onCameraError(exception: CameraException) {
		fragment.viewModel.setRecordState(VideoRecordState.ERROR)
	}

	override fun invoke(
		requestKey: String,
		bundle: Bundle
	) {
		// requestKey is not consulted; i alone picks the branch.
		when(i){
			0->{
				// The typed getParcelable exists from API 33; older versions use the deprecated
				// call with a safe cast, giving null for a wrong type.
				var filter =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					bundle.getParcelable("filter", Filter::class.java)
				} else {
					@Suppress("DEPRECATION")
					bundle.getParcelable<Parcelable>("filter") as? Filter
				}
				// A missing or mistyped filter reaches setSelectedFilter as null.
				fragment.viewModel.launchInBackground {
					fragment.viewModel.setSelectedFilter(filter)
				}
			}else->{
			
			val sound =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getParcelable("sound", Sound::class.java)
			} else {
				@Suppress("DEPRECATION")
				bundle.getParcelable<Parcelable>("sound") as? Sound
			}
			// Likewise, a missing or mistyped sound arrives as null.
			fragment.viewModel.launchInBackground {
				fragment.viewModel.setSelectedSound(sound)
			}
		}
		}
	}
}
