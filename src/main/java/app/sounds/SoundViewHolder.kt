package app.sounds

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.SelectionCallback
import bindings.NativeAdLoader
import com.veltelix.pirates.team.app.android.data.model.Sound

/**
 * **sound holder.**
 *
 * @property binding Views of one sound row.
 * @property onSoundClickListener Callback run when the row is clicked.
 */
public class SoundViewHolder(
    public val binding: NativeAdLoader,
    public val onSoundClickListener: SelectionCallback,
) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
    /** The sound last bound to this holder. */
    public var sound: Sound? = null

}
