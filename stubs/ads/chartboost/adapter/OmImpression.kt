// Stand-ins for the Chartboost SDK's OM impression types (not served): only the members this code uses. They
// record nothing: no OM session runs.
package ads.chartboost.adapter

import android.view.ViewGroup

/** The OM callback of an HTML ad. */
open class OmCallback

/** What an impression's OM events are built from. */
open class ImpressionDependency(
    @JvmField val viewHolder: Any?,
    @JvmField val cb: Any?,
    @JvmField val type: Any?,
    @JvmField val viewability1: Any?,
    @JvmField val viewability2: Any?,
    @JvmField val viewability3: Any?
)

/** The OM events of one impression. */
open class OmImpressionEvents(
    @JvmField val viewHolder: Any?,
    @JvmField val cb: Any?,
    @JvmField val type: Any?,
    @JvmField val container: ViewGroup?,
    @JvmField val viewability1: Any?,
    @JvmField val viewability2: Any?,
    @JvmField val viewability3: Any?
)
