package security

import ads.preload.AdLoadTask
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Fetches a public key by its key id from a JSON key list: a background thread reads the list
 * (AdLoadTask kind 10) and signals the waiting caller.
 */
object PublicKeyFetcher {
    @JvmStatic
    fun fetch(url: URL, kid: String, timeoutSeconds: Long = 10L): String? {
        val result = Ref.ObjectRef<String>()
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        lock.withLock {
            // The thread starts while the lock is held, so its signal cannot arrive before await
            // releases the lock.
            Thread(AdLoadTask(url, result, kid, lock, condition)).start()
            condition.await(timeoutSeconds, TimeUnit.SECONDS)
        }
        // Null when the wait times out before the thread sets a result.
        return result.element
    }
}
