// Stand-in for the merged holder class TargetHolder (not in the first commit's sources; kind 3 is dotsindicator's
// ViewPager2 pager wrapper): only the members this app's code uses.
package app.holder

import androidx.viewpager2.widget.ViewPager2
import dots.DotsPager

class TargetHolder(@JvmField val target: Any?, @JvmField val kind: Int) : DotsPager {
    override val count: Int get() = (target as? ViewPager2)?.adapter?.itemCount ?: 0
}
