// Stand-in for Firebase Crashlytics' internal report controller (firebase-crashlytics is not served): only
// the members this app's code calls.
package reporting

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class WorkController {
    @JvmField
    val worker = Worker()

    /** Runs submitted work one task at a time on a background thread. */
    class Worker {
        private val executor = Executors.newSingleThreadExecutor()

        fun submit(callable: Callable<*>): Task<Any?> {
            val source = TaskCompletionSource<Any?>()
            executor.execute {
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }
    }
}
