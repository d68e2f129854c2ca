// Stand-ins for the OM SDK's (bundled in Chartboost) viewability tracker and session wrapper (not served): the
// types only, named by the log tag classes.
package ads.chartboost.adapter

open class ViewabilityTracker

open class OmSessionWrapper(@JvmField val bundle: SessionBundle, @JvmField val omEnabled: Boolean) {
    var firstQuartileSent: Boolean = false

    var midpointSent: Boolean = false

    var thirdQuartileSent: Boolean = false

    var completeSent: Boolean = false

    /** The media events to signal [message] on; null (logged) when OM is disabled by the config. */
    open fun mediaEventsFor(message: String): AdEvents? {
        if (!omEnabled) {
            OmValidator.logWarning(OmLogTag.TAG, "$message OM is disabled by the cb config!")
            return null
        }
        OmValidator.logDebug(OmLogTag.TAG, message)
        return bundle.mediaEvents
    }

    open fun finish() {
        bundle.adSession?.finish()
    }
}
