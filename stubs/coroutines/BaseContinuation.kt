// Stand-in for the Kotlin standard library's internal coroutine class BaseContinuationImpl (not accessible): only
// the members this app's code calls.
package coroutines

abstract class BaseContinuation {
    /** Creates the coroutine of this suspend block for [value], completing into [completion]. */
    abstract fun create(value: Any?, completion: Any?): BaseContinuation

    /** The continuation wrapped by its dispatcher's interceptor; without one, itself. */
    open fun interceptedOrSelf(): Any = this
}
