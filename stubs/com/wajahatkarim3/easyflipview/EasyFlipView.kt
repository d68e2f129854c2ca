// Stand-in for the EasyFlipView library's flip widget (com.wajahatkarim3.easyflipview, not served): only the
// member this app's code calls. The first child is the front face, the second the back face.
package com.wajahatkarim3.easyflipview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class EasyFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var showingBack = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        showFace()
    }

    /** Turns the card over: the front is hidden and the back shown, or the other way round. */
    fun flipTheView() {
        showingBack = !showingBack
        // This swaps the faces at once. EasyFlipView itself animates the turn.
        showFace()
    }

    private fun showFace() {
        getChildAt(0)?.visibility = if (showingBack) GONE else VISIBLE
        getChildAt(1)?.visibility = if (showingBack) VISIBLE else GONE
    }
}
