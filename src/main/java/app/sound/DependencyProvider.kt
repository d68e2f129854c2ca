/*
 * Lazily resolves one dependency for the camera fragment, selected by tag: three come from the
 * fragment's Koin scope, tag 3 gives its arguments, and any other tag the fragment itself.
 */
package app.sound

import ui.media.AudioPlayerObserver
import app.services.CameraHelper
import ui.media.FaceDetectorHelper
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import org.koin.android.ext.android.getKoinScope

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DependencyProvider(val fragment: CameraFragment, val tag: Int) : () -> Any {
    override fun invoke(): Any = when (tag) {
        0 -> fragment.getKoinScope().get<AudioPlayerObserver>()
        1 -> fragment.getKoinScope().get<FaceDetectorHelper>()
        2 -> fragment.getKoinScope().get<CameraHelper>()
        // Null arguments throw rather than return null.
        3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
