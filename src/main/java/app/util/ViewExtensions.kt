package app.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/** Hides the view and frees its layout space. */
fun View.setGone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/** Sets the text colour from a colour resource, resolved through the view's own context. */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // Takes a colour resource id, not a colour value; the id is resolved against the view's
    // context.
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Loads url (or any model Glide accepts) into the image view. */
fun ImageView.loadImage(url: String) {
    // Glide.with(this) ties the load to the view's lifecycle, and a later load into the same view
    // replaces this one.
    Glide.with(this).load(url).into(this)
}
