// Stand-in for Firebase's internal task-forwarding continuation (not served): only the members this
// app's code calls.
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Completes [source] with the finished task's result, or with its exception when it failed. */
class TaskContinuation(val kind: Int, private val source: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else {
            val exception = task.exception
            if (exception != null) {
                source.trySetException(exception)
            }
        }
        return null
    }
}
