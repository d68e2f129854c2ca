/*
 * Wraps another CoroutineContinuation and keeps a DataHolder alongside it, passing each tracking,
 * logging and mapping call straight to the wrapped tracker and returning its result.
 */
package ads.chartboost.adapter

import app.holder.DataHolder

/**
 * Event tracker that keeps [sessionInfo] and forwards every call to [eventTracker].
 *
 * @property eventTracker tracker that receives all calls.
 */
class DelegatingEventTracker(
    val sessionInfo: DataHolder?,
    val eventTracker: CoroutineContinuation,
) : CoroutineContinuation {

    override fun track(event: ErrorResult) {
        eventTracker.track(event)
    }

    /**
     * with(eventTracker) makes the delegate the dispatch receiver of these member extensions;
     * calling enrichEvent() bare would call this override again and recurse forever.
     */
    override fun ErrorResult.enrichEvent(): ErrorResult = with(eventTracker) { enrichEvent() }

    override fun ErrorResult.normalizeEvent(): ErrorResult = with(eventTracker) { normalizeEvent() }

    override fun ErrorResult.sanitizeEvent(): ErrorResult = with(eventTracker) { sanitizeEvent() }

    override fun TrackingRequest.enrichRequest(): TrackingRequest = with(eventTracker) { enrichRequest() }

    override fun logEvent(type: String, location: String) =
        eventTracker.logEvent(type, location)

    override fun TrackingConfig.mapResponse(): TrackingConfig = with(eventTracker) { mapResponse() }
}
