// Stand-in for the settings row holder inside Media3's PlayerControlView (private, not public API): only the
// members this app's code calls.
package playercontrols

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One row of the player controls' settings list. */
class AdItemHolder(itemView: View, val controls: PlayerControls) : RecyclerView.ViewHolder(itemView)
