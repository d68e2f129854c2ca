package app.bridge

import android.widget.ImageView

/**
 * Binding of thumbnail_item, whose root is the thumbnail image itself.
 */
class AdLoadCallback(val target: ImageView) {
    val root: ImageView get() = target
}
