package overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer laid over the camera preview; whatever the camera screen shows on top goes in it. */
class CameraOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
