package app.ui.binding

/**
 * Holds an action that is waiting to run once (SelectionCallback kind 13 runs and clears it).
 */
class AppContainer {
    /**
     * Null when nothing waits. Setting it again replaces any action still waiting.
     */
    @JvmField
    var pendingAction: Runnable? = null
}
