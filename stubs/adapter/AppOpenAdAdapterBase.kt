// Stand-in for the app-open base class of Mintegral's AdMob mediation adapter (not served): only the members this
// app's code calls. No splash ad is loaded, so there is never a wrapper to show.
package adapter

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

abstract class AppOpenAdAdapterBase(
    val configuration: MediationAppOpenAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
) : MediationAppOpenAd {

    /** The loaded splash ad's handler. */
    class SplashWrapper(@JvmField val mSplashHandler: MBSplashHandler?)

    var wrapper: SplashWrapper? = null

    val activity: Activity
        get() = configuration.context as Activity
}
