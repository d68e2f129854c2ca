package app.holder

import androidx.constraintlayout.widget.ConstraintLayout
import com.veltelix.ads.NativeAdView

/** View binding of the full-screen native ad page: its root layout and the native ad view. */
class AdHolder(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val adView: Any?,
    @JvmField val isError: Boolean,
    @JvmField val kind: Int,
) {
    /**
     * This is a cast, not a check: a null adView or one of another type throws.
     */
    val nativeAdView: NativeAdView
        get() = adView as NativeAdView
}
