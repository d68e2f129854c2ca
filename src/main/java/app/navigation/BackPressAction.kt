package app.navigation

/**
 * Back-press handler registered while a screen must not be left by the back button. Kind 0 (the
 * full-screen native ad) consumes the press and does nothing, so the ad can only be closed with its
 * own close button.
 */
class BackPressAction(val kind: Int) : Runnable {
    /**
     * The press is already consumed by this handler being registered. kind is not read.
     */
    override fun run() {
        // Every kind so far only consumes the press.
    }
}
