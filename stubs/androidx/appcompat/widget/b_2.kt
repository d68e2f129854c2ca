// Stand-in for AppCompat's internal action menu presenter (obfuscated b, not public): only the
// members this app's code calls.
package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder
import app.ads.parser.AdMenuListener

open class b_2 {
    /** The root menu the presenter shows. */
    @JvmField var d: MenuBuilder? = null

    /** Item id of the submenu opened last. */
    @JvmField var A: Int = 0

    /** The callback told about opened and closed menus. */
    @JvmField var g: AdMenuListener? = null
}
