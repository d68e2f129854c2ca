package sound

import androidx.lifecycle.ViewModelStoreOwner
import com.veltelix.pirates.team.app.android.ui.fragments.sound.SoundFragment

/**
 * Gives the ViewModelStoreOwner the Sound view model is kept in: the fragment itself.
 */
class SoundOwnerProducer(val fragment: SoundFragment) : () -> ViewModelStoreOwner {
    val owner: ViewModelStoreOwner
        get() = fragment

    /**
     * The fragment as owner scopes the view model to this fragment, not to its activity.
     */
    override fun invoke(): ViewModelStoreOwner = owner
}
