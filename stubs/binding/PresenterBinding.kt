// Stand-in for an internal class of the Chartboost SDK (not served): binds a presenter's view callbacks to a
// context and display parameters. It keeps its parts; it binds no real view.
package binding

import ads.chartboost.adapter.ViewCallbackAdapter
import display.DisplayParams

open class PresenterBinding(
    @JvmField val context: Any?,
    @JvmField val callbacks: ViewCallbackAdapter,
    @JvmField val params: DisplayParams
)
