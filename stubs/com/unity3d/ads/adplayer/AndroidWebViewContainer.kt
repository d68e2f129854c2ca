// Stand-in for the Unity Ads SDK's AndroidWebViewContainer (not served): only its touch callback, which lets the
// view handle the event itself.
package com.unity3d.ads.adplayer

import android.view.MotionEvent
import android.view.View

open class AndroidWebViewContainer {
    companion object {
        @JvmStatic
        fun a(container: AndroidWebViewContainer, view: View, event: MotionEvent): Boolean = false
    }
}
