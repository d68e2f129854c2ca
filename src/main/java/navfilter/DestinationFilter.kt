/*
 * A one-argument predicate over LogTag values whose test is chosen by kind. It is used through two
 * shared instances. Kind 0 accepts a declaration that is a TrackingEvent whose underlying value is
 * a VisitorResult. Any other kind accepts a declaration of either type.
 */
package navfilter

import visitors.VisitorResult
import logging.LogTag
import tracking.TrackingEvent
import kotlin.jvm.internal.Lambda

class DestinationFilter(arity: Int, private val kind: Int) : Lambda<Boolean>(arity), (Any?) -> Boolean {
    companion object {
        @JvmField val ACTIVE_FILTER = DestinationFilter(1, 0)
        @JvmField val NAVIGABLE_FILTER = DestinationFilter(1, 1)
    }

    override fun invoke(descr: Any?): Boolean = when (kind) {
        0 -> {
            val d = descr as LogTag
            val t = d.typeConstructor().declaration()
            t != null && t is TrackingEvent && t.underlying() is VisitorResult
        }
        else -> {
            val d = descr as LogTag
            val t = d.typeConstructor().declaration()
            t != null && (t is VisitorResult || t is TrackingEvent)
        }
    }
}
