// Stand-in for dotsindicator's BaseDotsIndicator (com.tbuonomo:dotsindicator, not served): only the members this app's code calls;
// it keeps the pager and counts the dots it would draw.
package dots

open class BaseDotsIndicator {
    var attachedPager: DotsPager? = null
    var dotCount = 0

    fun setPager(pager: DotsPager?) {
        attachedPager = pager
    }

    open fun refreshDots() {
        dotCount = attachedPager?.count ?: 0
    }
}
