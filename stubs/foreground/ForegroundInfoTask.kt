// Stand-in for WorkManager's internal WorkForegroundRunnable (not in the served WorkManager): only the
// members this app's code uses.
package foreground

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

/**
 * future is the work's own result future; worker is the worker whose foreground info is asked for.
 */
class ForegroundInfoTask(val future: SettableFuture<Void>, val worker: ListenableWorker)
