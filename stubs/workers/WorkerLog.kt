// Stand-in for WorkManager's internal ConstraintTrackingWorker log tag (not public): only the member
// this app's code uses.
package workers

import androidx.work.Logger

object WorkerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
