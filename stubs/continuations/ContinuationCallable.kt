// Stand-in for Firebase Crashlytics' internal report-sending callable (firebase-crashlytics is not
// served): only the members this app's code calls.
package continuations

import java.util.concurrent.Callable

/**
 * The work run after the user's send-reports decision. Without the Crashlytics SDK there are no
 * cached reports, so it finishes at once with no result.
 */
class ContinuationCallable(val kind: Int, val owner: Any?, val sendReports: Boolean) : Callable<Any?> {
    override fun call(): Any? = null
}
