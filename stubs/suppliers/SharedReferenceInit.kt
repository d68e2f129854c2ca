// Stand-in for a lazy initializer of the Chartboost SDK (one of its compiler-merged lambdas, not served): only the
// kind this code creates, 5, which makes the shared reference to the SDK configuration (none is fetched, so it
// starts empty).
package suppliers

import java.util.concurrent.atomic.AtomicReference

class SharedReferenceInit(@JvmField val receiver: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> AtomicReference<Any?>(null)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
