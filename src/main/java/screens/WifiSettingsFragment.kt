package screens

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.guideline.DependencyProvider
import com.veltelix.pirates.team.app.android.R

/**
 * "No internet connection" screen, shown over the app while the network is down. Its button opens
 * the system connectivity panel (Wi-Fi settings before Android 10) through DependencyProvider's
 * default branch.
 */
class WifiSettingsFragment : Fragment(R.layout.fragment_wifi_settings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the layout lacks btn_wifi_settings, since the lookup is used as non-null.
        view.findViewById<View>(R.id.btn_wifi_settings).setOnClickListener {
            // A new provider on each click; kind 19 takes its default branch.
            DependencyProvider(this, OPEN_SETTINGS).invoke()
        }
    }

    private companion object {
        /** Any kind outside 0 to 18 opens the connectivity settings. */
        const val OPEN_SETTINGS = 19
    }
}
