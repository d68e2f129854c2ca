// Stand-in for dotsindicator's ViewPager pager wrapper (not served): the page count of the ViewPager.
package app.pager

import androidx.viewpager.widget.ViewPager
import dots.DotsPager

class PagerBinder(val viewPager: ViewPager, val kind: Int) : DotsPager {
    override val count: Int get() = viewPager.adapter?.count ?: 0
}
