// The undelivered-element call of kotlinx-coroutines is internal to it (public in bytecode), hence the suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package fragment.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose work depends on [kind]:
 * - 0: once a fragment's view lifecycle owner appears, attaches the observer built for [source]
 *   unless an operation for the fragment's tag is still pending.
 * - otherwise: reports an undelivered element ([fragment]) through the handler in [owner]
 *   to the context in [source].
 */
public final class LifecycleBinder(
    public val kind: Int,
    public val owner: Any?,
    public val fragment: Any?,
    public val source: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    public final override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is the view lifecycle owner as observed; a null owner means there
                // is no view, so nothing is attached.
                val w: LifecycleOwner? = it as LifecycleOwner?
                val cont: K1.f_2 = owner as K1.f_2
                val tags: ArrayList<*> = cont.g
                val target: Fragment = fragment as Fragment
                // Any pending pair whose first value equals this fragment's tag blocks attaching
                // the observer.
                val hasTags: Boolean = tags.any { op -> (op as Pair<*, *>).first == target.getTag() }
                if (w != null && !hasTags) {
                    val lifecycle: Lifecycle = target.getViewLifecycleOwner().lifecycle
                    // The observer is added only once the view lifecycle is at least CREATED; in
                    // any earlier state the call does nothing.
                    if ((lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val entry: NavBackStackEntry = source as NavBackStackEntry
                        val observer: LifecycleObserver = cont.i
                            .invoke(entry) as LifecycleObserver
                        lifecycle.addObserver(observer)
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
            else -> {
                // A null result means there is nothing to report to the context.
                val exception = (owner as Function1<Any?, Unit>).callUndeliveredElementCatchingException(fragment, null)
                if (exception != null) {
                    handleCoroutineException(source as CoroutineContext, exception)
                }
            }
        }
        return Unit
    }
}
