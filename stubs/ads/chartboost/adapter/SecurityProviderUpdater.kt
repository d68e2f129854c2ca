// Stand-in for the Chartboost SDK's internal security-provider updater (not served): only the members
// this app's code uses.
package ads.chartboost.adapter

import android.content.Context
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/**
 * Listener handed to ProviderInstaller.installIfNeededAsync; the SDK only logs the outcome, so both
 * callbacks do nothing here.
 */
class SecurityProviderUpdater(val context: Context) : ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() {
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
    }

    /** The main-thread handler the install task is posted on. */
    @JvmField
    val handler = android.os.Handler(android.os.Looper.getMainLooper())
}
