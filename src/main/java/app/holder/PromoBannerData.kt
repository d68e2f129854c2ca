package app.holder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holder view of the camera screen's promo banner: the banner is put in it once it is loaded. */
class PromoBannerData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
