// Stand-in for an internal class of Glide (obfuscated h4.g; not served or not public): only the
// members this app's code uses.
package h4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.manager.LifecycleListener
import java.util.Collections
import java.util.WeakHashMap

/** Forwards an AndroidX lifecycle's start, stop and destroy events to Glide listeners. */
class g_2(private val lifecycle: Lifecycle) : com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    private val listeners: MutableSet<LifecycleListener> = Collections.newSetFromMap(WeakHashMap())

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onStart() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onStop() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onDestroy() }
        owner.lifecycle.removeObserver(this)
    }

    /** A listener added after the lifecycle reached a state is told that state at once. */
    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }
}
