package encoding

/**
 * Builds synchronized lazies from the app's provider objects.
 */
object LazyUtils {
    /**
     * Kotlin's lazy is synchronized by default, so the initializer runs at most once, even when
     * the first reads happen at the same time.
     */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
