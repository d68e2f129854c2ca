package app.holder

import android.view.View

/**
 * Hand-built binding of a list item: its root view and up to three child views, whose types depend
 * on the layout ([kind]). For a language item they are the flag, the status icon and the name.
 */
class ItemViewBinding(
    @JvmField val root: View,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
)
