// Stand-in for androidx.loader's ModernAsyncTask (package-private in the served androidx.loader, so its
// members cannot be reached from app code): only what app.task.MultiTaskCallable's background branch uses.
package androidx.loader.content

import java.util.concurrent.atomic.AtomicBoolean

open class a_2(
    /** The loader whose background load this task runs. */
    @JvmField val j: BackgroundLoad
) {
    /** Set once the task was cancelled (or its load threw). */
    @JvmField
    val f = AtomicBoolean()

    /** Set once the background work was started. */
    @JvmField
    val g = AtomicBoolean()

    /** The result handed back to the loader; the stand-in keeps the last one. */
    @Volatile
    var result: Any? = null
        private set

    /** Posts the result back to the loader. */
    open fun a(result: Any?): Any? {
        // Only stored; ModernAsyncTask posts it to its main-thread handler.
        this.result = result
        return result
    }

    /** What the task calls on its loader in the background. */
    interface BackgroundLoad {
        fun onLoadInBackground(): Any?
    }
}
