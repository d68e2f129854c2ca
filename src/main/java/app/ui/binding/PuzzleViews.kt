package app.ui.binding

import android.app.Application

/**
 * A holder shared by several owners; kind tells which. Kind 1 (AppContextHolder) pins the
 * Application so SDK code can reach it without a context at hand.
 */
class PuzzleViews(val kind: Int) {
    /**
     * Null until an owner sets it, so readers must handle null.
     */
    @JvmField
    var application: Application? = null
}
