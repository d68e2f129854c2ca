package app.sound

import com.google.android.material.imageview.ShapeableImageView

/**
 * Binding of filter_item, whose root is the filter thumbnail itself.
 */
class FilterItemBinding(val root: ShapeableImageView)
