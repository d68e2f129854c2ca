// Stand-in for the Facebook SDK's ActivityLifecycleTracker state (com.facebook.appevents.internal, its session and
// app id are private to the served SDK): only what app.tasks2.DispatchTask reads and writes.
package session

import records.ActivityTimeRecord

object SessionTracker {
    /** The session in progress, null before the first activity resumes. */
    @JvmStatic
    var currentSession: ActivityTimeRecord? = null

    /** The Facebook app id sessions are logged under. */
    @JvmStatic
    var userId: String? = null
}
