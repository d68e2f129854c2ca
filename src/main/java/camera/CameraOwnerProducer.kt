package camera

import androidx.lifecycle.ViewModelStoreOwner
import com.veltelix.pirates.team.app.android.ui.fragments.camera.CameraFragment

/**
 * Gives the ViewModelStoreOwner the Camera view model is kept in: the fragment itself.
 */
class CameraOwnerProducer(val fragment: CameraFragment) : () -> ViewModelStoreOwner {
    /**
     * The view model is scoped to the fragment, so it is cleared with the fragment and not shared
     * with the activity.
     */
    val owner: ViewModelStoreOwner
        get() = fragment

    override fun invoke(): ViewModelStoreOwner = owner
}
