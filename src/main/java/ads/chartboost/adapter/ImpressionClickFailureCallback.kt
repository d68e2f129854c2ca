/*
 * Reports a failed impression click. It forwards the id and error code to the video ad session
 * when one exists, or logs a missing-impression message if none does. It then turns the code into
 * a name for the listener's error report.
 */
package ads.chartboost.adapter

class ImpressionClickFailureCallback(
    val id: String,
    val error: Int,
    val callback: ClickErrorListener
) : Function1<ViewabilityInfo, Unit> {

    override fun invoke(viewabilityInfo: ViewabilityInfo) {
        viewabilityInfo.videoAdSession?.onClickFailure(id, error)      ?: Logs.logMessage(
            MediaLogTag.tag,
            "Missing impression on impression click failure callback "
        )
        // error is a 1-based click error code
        val errorName = when (error) {
            1 -> "URI_INVALID"
            2 -> "URI_UNRECOGNIZED"
            3 -> "AGE_GATE_FAILURE"
            4 -> "NO_HOST_ACTIVITY"
            5 -> "LOAD_NOT_FINISHED"
            6 -> "INTERNAL"
            else -> "null"
        }
        callback.reportError(
            "Impression click callback for: $id failed with error: $errorName"
        )
    }
}
