package app.bridge

import android.widget.ImageView

/**
 * Binding of thumbnail_item, whose root is the thumbnail image itself.
 */
class AdLoadCallback(val target: ImageView) {
    /**
     * root and target are the same ImageView.
     */
    val root: ImageView get() = target

    /** The myTarget banner parser reports its load error through this name too; the last one is kept. */
    var lastError: app.ads.parser.AdErrorCode? = null

    /**
     * Only records the error; nothing is called back from here.
     */
    fun setCallback(error: app.ads.parser.AdErrorCode) {
        lastError = error
    }
}
