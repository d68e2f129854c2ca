// Stand-in for the Chartboost SDK's public ad error types (com.chartboost.sdk.events.CacheError/ShowError/
// ClickError, not served): only what this code builds, a code and the kind of error (0 show, 2 cache).
package errors

open class AdError(@JvmField val code: Int, @JvmField val kind: Int)

open class AdError2(@JvmField val code: Int, @JvmField val kind: Int) {
    /** The SDK's start error: a code, the exception behind it and the kind. */
    @JvmField
    var exception: Exception? = null

    constructor(code: Int, exception: Exception?, kind: Int) : this(code, kind) {
        this.exception = exception
    }
}
