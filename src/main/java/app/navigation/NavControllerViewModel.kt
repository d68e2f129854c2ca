/*
 * A ViewModel that owns a map of ViewModelStores keyed by string and clears every store when it is
 * cleared itself. toString lists the keys for debugging, and the companion exposes a shared
 * factory.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * Keeps a [ViewModelStore] per key and clears all of them when it is cleared itself.
 */
class NavControllerViewModel : ViewModel() {
    /**
     * Stores put here stay alive until onCleared runs.
     */
    @JvmField
    val viewModelStores: MutableMap<String, ViewModelStore> = mutableMapOf()

    override fun onCleared() {
        for (store in viewModelStores.values) {
            // Each store is cleared before the map is emptied; dropping the map first would
            // discard the stores without clearing the ViewModels they hold.
            store.clear()
        }
        viewModelStores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        // Keys are joined with ", " and no trailing separator, e.g. keys a and b give
        // "NavControllerViewModel{1f2e3d} ViewModelStores (a, b)".
        val viewModelStoreIterator = viewModelStores.keys.iterator()
        while (viewModelStoreIterator.hasNext()) {
            sb.append(viewModelStoreIterator.next())
            if (viewModelStoreIterator.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        val FACTORY = ViewModelFactory(0)
    }
}
