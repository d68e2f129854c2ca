package app.sound

import android.view.View
import com.google.android.material.textview.MaterialTextView

/**
 * Binding of countdown_item, whose root is the text view itself.
 */
class CountdownItemBinding(val textView: MaterialTextView, val root: View)
