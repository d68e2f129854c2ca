package app.sound

import android.view.View
import com.google.android.material.textview.MaterialTextView

/**
 * Binding of time_limit_item, whose root is the text view itself.
 */
class TimeLimitItemBinding(val textView: MaterialTextView, val root: View)
