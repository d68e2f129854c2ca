package app.executors

import app.dispatch.Callbacks
import app.components.Qualified
import app.container.AdSessionContext
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.DefaultQualifier
import app.qualifiers.LightweightQualifier
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The mode picks the qualifier: 0 is blocking, 1 is lightweight, 2 is background, and any other
 * value is default.
 */
class ExecutorComponent(val mode: Int) : Callbacks {

    override fun create(session: AdSessionContext): Any {
        when (mode) {
            0 -> {
                val instance = session.get(Qualified(BlockingQualifier::class.java, Executor::class.java))
                // Each call wraps the executor in a new dispatcher. A non-Executor result from the
                // session fails with ClassCastException.
                return (instance as Executor).asCoroutineDispatcher()
            }
            1 -> {
                val instance2 = session.get(Qualified(LightweightQualifier::class.java, Executor::class.java))
                return (instance2 as Executor).asCoroutineDispatcher()
            }
            2 -> {
                val instance3 = session.get(Qualified(BackgroundQualifier::class.java, Executor::class.java))
                return (instance3 as Executor).asCoroutineDispatcher()
            }
            else -> {
                val instance4 = session.get(Qualified(DefaultQualifier::class.java, Executor::class.java))
                return (instance4 as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * These four shared instances cover every branch, and mode 3 falls into the else branch.
     */
    companion object {
        @JvmField
        val blockingExecutor = ExecutorComponent(0)

        @JvmField
        val lightweightExecutor = ExecutorComponent(1)

        @JvmField
        val backgroundExecutor = ExecutorComponent(2)

        @JvmField
        val defaultExecutor = ExecutorComponent(3)
    }
}
