package views

import android.view.View

/**
 * View binding of a ranking quiz item: the root, the quiz image, the icon text, the placeholder
 * number shown before ranking and the rank number shown after. kind tells which item layout it was
 * built for; callers cast each view to its concrete type.
 */
class NativeAdLoader(
    val root: View,
    val image: View,
    val iconText: View,
    val placeholderNumber: View,
    val rankNumber: View,
    val kind: Int,
)
