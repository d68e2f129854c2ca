/*
 * Provides coroutine dispatchers to a Firebase component container. The create method looks up an
 * Executor registered under one of the Firebase concurrency qualifiers and wraps it with
 * asCoroutineDispatcher. The mode given at construction picks the qualifier, and the companion
 * holds one shared factory per mode for registrations to reuse. Each create call builds a new
 * dispatcher around whatever Executor the container returns.
 */
package app.executors

import com.google.firebase.components.ComponentFactory as Callbacks
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer as AdSessionContext
import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import com.google.firebase.annotations.concurrent.Blocking as BlockingQualifier
import com.google.firebase.annotations.concurrent.UiThread as DefaultQualifier
import com.google.firebase.annotations.concurrent.Lightweight as LightweightQualifier
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponent(val mode: Int) : Callbacks<Any> {

    override fun create(session: AdSessionContext): Any {
        // Mode 0 selects Blocking, 1 Lightweight and 2 Background; every other value, including 3
        // and negatives, falls through to the UiThread-qualified executor.
        when (mode) {
            0 -> {
                val instance = session.get(Qualified(BlockingQualifier::class.java, Executor::class.java))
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
