// Stand-in for an internal class of Glide (obfuscated h4.i; not served or not public): only the
// members this app's code uses.
package h4

import androidx.lifecycle.Lifecycle
import app.holder.DataHolder
import com.bumptech.glide.manager.LifecycleListener

/** Drops the request manager kept for a lifecycle once that lifecycle is destroyed. */
class i_2(private val holder: DataHolder, private val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        (holder.first as HashMap<*, *>).remove(lifecycle)
    }
}
