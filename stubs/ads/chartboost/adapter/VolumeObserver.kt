// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal settings observer (not served): only the
// constructor this app's code calls; on a settings change it stores the current volume in the state.
package ads.chartboost.adapter

import android.content.Context
import android.database.ContentObserver
import android.os.Handler

class VolumeObserver(
    handler: Handler,
    private val context: Context,
    private val reader: VolumeReader,
    private val state: VolumeState
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        state.volumeSource = reader.read(context)
    }
}
