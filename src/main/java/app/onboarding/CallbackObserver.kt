/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value. Equality and
 * hash come from the wrapped function, so two wrappers around the same function compare equal.
 */
package app.onboarding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(
    val kind: Int,
    val delegate: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        delegate(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            delegate == other.getFunctionDelegate()

    override fun hashCode(): Int = delegate.hashCode()
}
