package app.battle.nodes

/**
 * Told about scratching on a ScratchCardView. Both callbacks have empty defaults, so a listener
 * implements only the ones it needs.
 */
interface OnScratchListener {
    /** ratio is the share of the card scratched away so far, 0 to 1. */
    fun onScratch(view: ScratchCardView, ratio: Float) {}

    /** Called once, when the whole card is scratched away. */
    fun onScratchComplete(view: ScratchCardView) {}
}
