// Stand-in for the private members of Media3's PlayerControlView (not public API): only the members this
// app's code calls.
package playercontrols

import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

/** The player controls: their player, the settings popup and its adapters, and the expanded state. */
abstract class PlayerControls {
    var player: Player? = null
    abstract val expanded: Boolean

    abstract val resources: Resources
    abstract val settingsAdapter: SettingsAdapter
    abstract val settingsWindow: PopupWindow
    abstract val settingsButton: View
    abstract val speedAdapter: RecyclerView.Adapter<*>
    abstract val audioTrackAdapter: RecyclerView.Adapter<*>

    abstract fun setExpanded(expanded: Boolean)

    abstract fun showSettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View)

    /** The settings list: one subtext per row. */
    class SettingsAdapter(val subtexts: Array<String?>)
}
