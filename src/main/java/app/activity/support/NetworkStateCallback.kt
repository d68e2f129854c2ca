/*
 * Mirrors system network availability into the activity's view model as a boolean, which the
 * session-event collectors observe.
 */
package app.activity.support

import android.net.ConnectivityManager
import android.net.Network
import app.dispatch4.RunnableDispatcher
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity

/**
 * `NetworkCallback` that forwards connectivity changes to a [MainActivity].
 */
class NetworkStateCallback(
    val activity: MainActivity,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // The UI-thread task is posted before the flag is set, so it can run before the flag
        // becomes true.
        activity.runOnUiThread(RunnableDispatcher(activity, 17))
        activity.mainViewModel.isNetworkAvailable.value = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Loss only clears the flag; no UI-thread task is posted.
        activity.mainViewModel.isNetworkAvailable.value = false
    }
}
