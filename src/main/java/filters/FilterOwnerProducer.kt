package filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner whose view-model store keeps the filter screen's view model: the fragment
 * itself. kind tells which owner the caller asked for.
 */
class FilterOwnerProducer(val fragment: Fragment, val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * Every kind resolves to the fragment, so the view model lives exactly as long as it.
     */
    val owner: ViewModelStoreOwner get() = fragment

    override fun invoke(): ViewModelStoreOwner = owner
}
