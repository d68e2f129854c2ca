/*
 * Pairs a coroutine Mutex with an optional, replaceable Subscriber reference.
 */
package app.session

import sessions.Subscriber
import kotlinx.coroutines.sync.Mutex as MutexLock

data class Dependency(
    val mutex: MutexLock,
    var subscriber: Subscriber? = null,
)
