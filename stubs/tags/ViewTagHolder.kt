// Stand-in for androidx.customview-poolingcontainer's PoolingContainerListenerHolder (package-private in the served
// library): only the listener list encoding's validateChildTags releases.
package tags

import androidx.customview.poolingcontainer.PoolingContainerListener

class ViewTagHolder {
    @JvmField
    val listeners = ArrayList<PoolingContainerListener>()
}
