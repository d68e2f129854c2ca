// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal HDMI plug receiver (not served): only
// the constructor this app's code calls; it keeps whether an HDMI audio output is plugged.
package ads.chartboost.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HdmiPlugReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        isPlugged = intent?.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1
    }

    companion object {
        @JvmStatic
        var isPlugged: Boolean = false
    }
}
