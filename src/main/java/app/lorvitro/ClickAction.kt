package app.lorvitro

/**
 * Click action of the My videos screens. Kind 1: a video row was tapped; [target] is its
 * VideoViewHolder and [argument] the VideoLocal shown in it, which goes to the holder's click
 * callback. Any other kind runs [target] as a plain action.
 */
class ClickAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Unit {

    override fun invoke() {
        // A target of the wrong type for its kind fails at invoke with ClassCastException.
        when (kind) {
            1 -> (target as VideoViewHolder).onItemClick(argument)
            else -> (target as () -> Any?).invoke()
        }
    }
}
