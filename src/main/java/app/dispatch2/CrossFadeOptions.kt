package app.dispatch2

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * Glide transition factory for the image loaders: fades a loaded drawable in over [durationMillis]
 * milliseconds, cross-fading from the placeholder only when [crossFadeEnabled] is set.
 */
class CrossFadeOptions(val durationMillis: Int, val crossFadeEnabled: Boolean) :
    DrawableCrossFadeFactory(durationMillis, crossFadeEnabled)
