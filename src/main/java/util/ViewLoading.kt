package util

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view; an empty URL clears it. */
fun ImageView.loadInto(url: String?) {
    if (url.isNullOrEmpty()) {
        // Clearing keeps a reused view from showing its previous image when the new URL is empty.
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).into(this)
}

/**
 * Makes a view ready for a fresh bind: shown and clickable again, since a used brush is disabled
 * when its bucket is painted.
 */
fun View.prepare() {
    // Both are reset because an earlier bind may have hidden or disabled the view.
    visibility = View.VISIBLE
    isEnabled = true
}
