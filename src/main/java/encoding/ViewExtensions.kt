package encoding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view, taking no room in the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Sets the text colour from a colour resource, resolved through the view's own context. */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // The colour is resolved through the view's own context, so it uses that context's theme.
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Loads a file of the challenge data repository by its relative path, with no placeholder. */
fun ImageView.loadGithubImagePlain(imageId: String) {
    // Unlike the top-level loadGithubImagePlain, this one has no null check, so imageId must not
    // be null.
    ImageBinding.loadGithubImagePlain(this, imageId)
}
