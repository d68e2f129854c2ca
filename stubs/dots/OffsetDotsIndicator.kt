// Stand-in for the dotsindicator library's (tbuonomo, not served) dots indicator that follows a pager's scroll
// offset: only the member this app's code calls.
package dots

class OffsetDotsIndicator {
    /** The selected position and the offset towards the next page, as last scrolled. */
    var position: Int = 0
    var offset: Float = 0f

    fun onPageScrolled(offset: Float, position: Int) {
        this.offset = offset
        this.position = position
    }
}
