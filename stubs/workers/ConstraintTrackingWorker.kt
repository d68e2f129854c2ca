// Stand-in for WorkManager 2.8's Java ConstraintTrackingWorker (the served WorkManager has a coroutine
// version without these members): only the members this app's code uses. Field names follow the
// callers: b = worker parameters, c = lock, d = constraints became unmet, f = result future,
// g = delegate worker.
package workers

import android.content.Context
import android.os.Build
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import app.dispatch4.RunnableDispatcher
import com.google.common.util.concurrent.ListenableFuture

open class ConstraintTrackingWorker(appContext: Context, @JvmField val b: WorkerParameters) :
    ListenableWorker(appContext, b), OnConstraintsStateChangedListener {

    @JvmField
    val c: Any = Any()

    @JvmField
    @Volatile
    var d: Boolean = false

    @JvmField
    val f: SettableFuture<ListenableWorker.Result> = SettableFuture.create()

    @JvmField
    var g: ListenableWorker? = null

    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        // RunnableDispatcher kind 22 sets up the delegate and completes f.
        backgroundExecutor.execute(RunnableDispatcher(this, 22))
        return f
    }

    override fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState) {
        if (state is ConstraintsState.ConstraintsNotMet) {
            synchronized(c) {
                d = true
            }
        }
    }

    override fun onStopped() {
        super.onStopped()
        val delegate = g
        if (delegate != null && !delegate.isStopped) {
            delegate.stop(if (Build.VERSION.SDK_INT >= 31) stopReason else 0)
        }
    }
}
