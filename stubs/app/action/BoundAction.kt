// Stand-in for dotsindicator's data-changed callback (not served): refreshes the indicator's dots.
package app.action

import dots.BaseDotsIndicator

class BoundAction(val target: BaseDotsIndicator, val kind: Int) : () -> Unit {
    override fun invoke() = target.refreshDots()
}
