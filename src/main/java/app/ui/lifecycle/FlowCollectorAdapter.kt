/*
 * Adapts a suspend lambda to FlowCollector so that each emitted value is forwarded to that lambda.
 */
package app.ui.lifecycle

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把suspend函数适配为FlowCollector
 */
class FlowCollectorAdapter<T: Any?>(
    private val action: suspend (value: T) -> Unit
) : FlowCollector<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = action
    override suspend fun emit(value: T) = action(value)
    /**
     * Two adapters count as equal when they wrap the same action, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean = other is FlowCollector<*> && other is FunctionAdapter &&
            action == (other as FunctionAdapter).functionDelegate
    override fun hashCode() = action.hashCode()
}
