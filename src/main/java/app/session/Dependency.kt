package app.session

import sessions.Subscriber
import sync.MutexLock

/**
 * The mutex is fixed at construction; the subscriber can be attached or replaced later and starts
 * out null.
 */
data class Dependency(
    val mutex: MutexLock,
    var subscriber: Subscriber? = null,
)
