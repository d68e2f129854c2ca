// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal AdSessionImpl (not served): only the
// members this app's code reads (the started/finished flags).
package ads.chartboost.adapter

open class AdSessionImpl {
    @JvmField
    var isStarted: Boolean = false

    @JvmField
    var isFinished: Boolean = false

    @JvmField
    var adId: String? = null

    /** The session's OM tracker (the stand-in keeps only its last timestamp). */
    @JvmField
    val tracker: SessionTracker = SessionTracker()

    /** The session's configuration (creative type and event owner). */
    @JvmField
    var config: AdSessionConfig? = null

    /** Publishes the session's events. */
    @JvmField
    val statePublisher: StatePublisher = StatePublisher()
}

class SessionTracker : ImpressionTracker() {
    @JvmField
    var webViewId: String? = null

    @JvmField
    var startTime: Long = 0

    @JvmField
    var state: Int = 0

    var timestamp: java.util.Date? = null

    fun getSessionId(): String = ""
}
