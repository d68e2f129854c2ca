package ads.chartboost.adapter

import android.content.Context

/**
 * Base class for ads rendered from HTML.
 */
abstract class BaseHtmlAd(
    context: Context?,
    html: String,
    omTracking: OmTracking?,
    baseUrl: String?,
    nativeBridgeCommand: RenderEvent,
    eventTracker: EventBroker,
    callback: ((Any?) -> Unit)?,
) : GeneraterBaseAd(
    context, html, omTracking, baseUrl, eventTracker, callback,
    // One bridge state is shared by every bridge the factory creates.
    NativeBridgeState().let { state -> { NativeBridgeImpl(nativeBridgeCommand, state) } },
)
