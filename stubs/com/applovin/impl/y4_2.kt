// Stand-in for an internal class of the AppLovin SDK version this app was built with (obfuscated
// y4; not in served AppLovin 13.1): only the members this app's code calls.
package com.applovin.impl

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

open class y4_2 {
    companion object {
        /** The SDK's layout step for an ad view; the stand-in has no ad view to lay out. */
        @JvmStatic
        fun i(owner: y4_2?, view: View?, container: FrameLayout?, observer: ViewTreeObserver?, target: Z2_2?) {}
    }
}
