package camera

import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters the camera view model is created with: the camera screen's arguments.
 */
class CameraParametersProducer(val fragment: CameraFragment) : () -> ParametersHolder {
    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments.
     */
    override fun invoke(): ParametersHolder = parametersOf(fragment.requireArguments())
}
