package binding

import android.view.View

/** A view binding that gives the root view of its inflated layout. */
interface RootViewBinding {
    /**
     * Same contract as ViewBinding.getRoot, without implementing that interface.
     */
    fun getRoot(): View
}
