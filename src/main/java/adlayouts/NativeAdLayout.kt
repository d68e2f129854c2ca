package adlayouts

import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of the placeholder shown while a native ad loads: its root layout ([container]). */
class NativeAdLayout(@JvmField val container: ConstraintLayout, @JvmField val kind: Int)
