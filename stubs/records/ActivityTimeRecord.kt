// Stand-in for the Facebook SDK's SessionInfo (com.facebook.appevents.internal.SessionInfo is internal to the
// served SDK): only what app.tasks2.DispatchTask uses. The stand-in keeps the session in memory; writeToDisk stores
// nothing.
package records

open class ActivityTimeRecord(
    /** When the session started. */
    @JvmField var startTime: Long?,
    /** When the last app event of the session happened; null until the first one. */
    @JvmField var lastEventTime: Long?,
) {
    /** How many short interruptions (the app left and came back quickly) the session had. */
    @JvmField
    var interruptionCount: Int = 0

    open fun writeToDisk() {}
}
