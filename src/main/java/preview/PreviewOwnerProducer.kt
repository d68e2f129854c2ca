package preview

import androidx.lifecycle.ViewModelStoreOwner
import com.veltelix.pirates.team.app.android.ui.fragments.preview.PreviewFragment

/**
 * Gives the ViewModelStoreOwner the Preview view model is kept in: the fragment itself.
 */
class PreviewOwnerProducer(val fragment: PreviewFragment) : () -> ViewModelStoreOwner {
    val owner: ViewModelStoreOwner
        get() = fragment

    /**
     * The fragment as owner scopes the view model to this fragment, not to its activity.
     */
    override fun invoke(): ViewModelStoreOwner = owner
}
