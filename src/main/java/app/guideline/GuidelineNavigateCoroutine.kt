package app.guideline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner whose view-model store keeps the guideline's view model: the fragment
 * itself. kind tells which owner the caller asked for.
 */
class GuidelineNavigateCoroutine(val fragment: Fragment, val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * The fragment's own store, so the view model lives as long as this fragment rather than its
     * activity.
     */
    val owner: ViewModelStoreOwner get() = fragment

    override fun invoke(): ViewModelStoreOwner = owner
}
