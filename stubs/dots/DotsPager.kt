// Stand-in for dotsindicator's BaseDotsIndicator.Pager (com.tbuonomo:dotsindicator, not served): the pager the dots follow.
package dots

interface DotsPager {
    val count: Int
}
