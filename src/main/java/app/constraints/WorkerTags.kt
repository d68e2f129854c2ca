package app.constraints

import androidx.work.Logger

/**
 * Log tag of the constraint tracking worker.
 */
object WorkerTags {
	/**
	 * The prefix groups this tag with the work library's own log tags.
	 */
	val TAG=Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
