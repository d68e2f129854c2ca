// Stand-ins for the Chartboost SDK's internal banner presenter and the types it is built from (not served): only
// what ads.chartboost.adapter.BannerPresenterFactory passes. The presenter keeps its parts; it shows nothing.
package ads.chartboost.adapter

import dispatch.DispatchContext

/** The session of one banner ad. */
open class AdSession

/** Presents a banner ad in its session. */
open class BannerPresenter(
    @JvmField val session: AdSession,
    @JvmField val listenerConfig: AdListenerConfig,
    @JvmField val eventSink: ViewEventSink?,
    @JvmField val dispatchContext: DispatchContext
)

/** Passes the view callbacks of a container on to a component. */
open class ViewCallbackAdapter(@JvmField val container: Any?, @JvmField val component: AdComponent)
