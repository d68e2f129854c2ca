// Stand-in for Play services' internal whenAll countdown (com.google.android.gms.tasks, not public):
// only the members this app's code uses.
package sync

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes its task once remaining reaches zero. failure records a count that went below zero.
 */
class CountDownCompletion(parts: Long) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var remaining: Long = parts

    @JvmField
    var completed: Boolean = false

    @JvmField
    var failure: Exception? = null

    val source: TaskCompletionSource<Void?> = TaskCompletionSource()

    fun complete() {
        completed = true
        source.trySetResult(null)
    }
}
