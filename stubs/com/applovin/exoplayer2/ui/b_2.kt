// Stand-in for a private runnable of AppLovin's bundled ExoPlayer UI (com.applovin.exoplayer2 is not
// in the served AppLovin SDK): only the member this app's code calls. Nothing to update here.
package com.applovin.exoplayer2.ui

class b_2 {
    companion object {
        @JvmStatic
        fun b(view: b_2) {}

        /** Takes an animation step of the controls; nothing to update here. */
        @JvmStatic
        fun a(view: b_2, animator: android.animation.ValueAnimator) {}
    }
}
