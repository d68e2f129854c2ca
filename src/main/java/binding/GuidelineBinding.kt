package binding

import android.view.View

/** A view binding for the guideline screens: gives the root view of the bound layout. */
interface GuidelineBinding {
    /**
     * Same contract as ViewBinding.getRoot, without implementing that interface.
     */
    fun getRoot(): View
}
