// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package storage

/** A value computed once, on first access, under the storage manager. */
class NotNullLazyValue<T : Any>(val storageManager: Any, computation: () -> T) {
    /**
     * storageManager is unused; lazy locks itself.
     */
    private val lazyValue = lazy(computation)

    fun invoke(): T = lazyValue.value
}
