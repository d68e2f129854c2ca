package pool

import app.callbacks.AdResultCallback

/**
 * State shared by an ad's options menu and the listener of an app-open load. As a menu state ([kind]
 * 13) it holds the menu view and owner references, the menu items and the url to open; as a load
 * listener it hears a load error through [onLoadError].
 */
open class MenuState(@JvmField val kind: Int) : AdResultCallback() {
    @JvmField
    var view: Any? = null
    @JvmField
    var items: Any? = ArrayList<Any?>()
    @JvmField
    var owner: Any? = null
    @JvmField
    var url: Any? = null

    open fun onLoadError(error: Exception) {}

    /**
     * The base callback's error reaches subclasses only through onLoadError, so override that to
     * hear load errors.
     */
    override fun onError(error: NullPointerException) {
        onLoadError(error)
    }
}
