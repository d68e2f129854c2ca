/*
 * Keeps up to maxSize reusable instances in a fixed array used as a stack: acquire pops the most
 * recently released instance or returns null when empty, and release pushes one unless the pool is
 * full, in which case the instance is dropped.
 */
package pool

/**
 * @param maxSize The maximum size of the pool. Must be greater than 0.
 */
class ObjectPool<T : Any>(maxSize: Int = DEFAULT_MAX_POOL_SIZE) {

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    val pool = arrayOfNulls<Any>(maxSize)
    var size = 0

    fun acquire(): T? {
        return if (size > 0) {
            val index = size - 1
            val instance = pool[index] as T
            pool[index] = null
            --size
            instance
        } else {
            null
        }
    }

    fun release(instance: T) {
        if (size < pool.size) {
            pool[size] = instance
            ++size
        }
    }

    fun releaseIfAbsent(instance: T): Boolean {
        // Throws IllegalStateException if this exact instance is already pooled; equal but
        // distinct objects are accepted, and a full pool returns false.
        for (i in 0 until size) {
            check(pool[i] !== instance) { "Already in the pool!" }
        }

        if (size < pool.size) {
            pool[size] = instance
            ++size
            return true
        }

        return false
    }

    companion object {
        private const val DEFAULT_MAX_POOL_SIZE = 256
    }
}
