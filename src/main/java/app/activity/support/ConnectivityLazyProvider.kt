/*
 * Each call builds either the connectivity system service or a network callback bound to the
 * activity, chosen by kind.
 */
package app.activity.support

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import com.veltelix.pirates.team.app.android.ui.activity.MainActivity

/**
 * Lazy-init provider for activity-scoped network objects.
 *
 * [kind] 0 -> ConnectivityManager; otherwise -> NetworkStateCallback.
 */
class ConnectivityLazyProvider(
    val activity: MainActivity,
    val kind: Int,
) : () -> Any? {

    /**
     * with(activity) makes getSystemService run on the activity, and any non-zero kind takes the
     * else branch.
     */
    override fun invoke(): Any? = with(activity) {
        when (kind) {
            0 -> getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            else -> NetworkStateCallback(this)
        }
    }
}
