/*
 * Shows an app-open ad in a splash layout. showAd adds a new RelativeLayout to the activity's
 * content view and passes it, with bidToken, to the wrapper's splash handler. When wrapper or its
 * handler is null, nothing is shown.
 */
package app.ads.splash

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

import adapter.AppOpenAdAdapterBase

class MBridgeSplashAppOpenAd(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : AppOpenAdAdapterBase(mediationAppOpenAdConfiguration, mediationAdLoadCallback) {

    /**
     * Must be assigned before showAd runs with a non-null splash handler, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String

    override fun showAd(context: Context) {
        wrapper?.let {
            // The splash ad is shown inside a fresh container attached to the activity's content view.
            val container = RelativeLayout(activity)
            val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            contentView.addView(container)
            it.mSplashHandler?.show(container, bidToken)
        }
    }
}
