/*
 * Saves a debug radio group's choice as the boolean preference pref_show_native_view_bound: it is
 * true only when the onShow button is checked, and any other button stores false.
 */
package app.ads.interstitial

import android.widget.RadioGroup
import com.veltelix.pirates.team.app.android.R
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity

class DebugNativeToggleListener(private val host: VeltelixConfigDebuggerActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonGroup: RadioGroup, checkedId: Int) {
        val store = host.debugPreferences
        val editor = store.preferences.edit()
        editor.putBoolean("pref_show_native_view_bound", checkedId == R.id.onShow)
        editor.apply()
    }
}
