// Stand-in for a WorkManager-internal thread factory (obfuscated androidx.work.b, no public class):
// only what app/executors/ThreadPools calls. Threads are numbered and are daemon threads when asked.
package androidx.work

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class b_2(private val asDaemon: Boolean) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "pool-worker-" + count.incrementAndGet()).apply { isDaemon = asDaemon }
}
