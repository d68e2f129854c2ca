package ui

import android.view.View

/**
 * Views of the permission rationale dialog, bound once in its onCreate: the root layout, the
 * message text, the negative button and its row, the permission rows container and the positive
 * button. kind records which dialog layout they come from.
 */
class AdSessionContext(
    @JvmField val root: View,
    @JvmField val messageText: View,
    @JvmField val negativeButton: View,
    @JvmField val negativeLayout: View,
    @JvmField val permissionsLayout: View,
    @JvmField val positiveButton: View,
    @JvmField val kind: Int
)
