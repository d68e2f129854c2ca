/*
 * Each of the four AppsFlyer callbacks writes its payload or error to logcat under the
 * AppsFlyerTracking tag when isDebug is true, and otherwise returns with no effect. Nothing is
 * stored or passed on.
 */
package tracking

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

/**
 * AppsFlyer conversion listener. Attribution results are only logged, and only in debug builds.
 */
class TrackingConsentListener(val isDebug: Boolean) : AppsFlyerConversionListener {

    /**
     * data may be null; the string template prints it as "null" instead of throwing.
     */
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        if (isDebug) Log.d(TAG, "onConversionDataSuccess: $data")
    }

    override fun onConversionDataFail(error: String?) {
        if (isDebug) Log.d(TAG, "onConversionDataFail: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        if (isDebug) Log.d(TAG, "onAppOpenAttribution: $data")
    }

    override fun onAttributionFailure(error: String?) {
        if (isDebug) Log.d(TAG, "onAttributionFailure: $error")
    }

    private companion object {
        const val TAG = "AppsFlyerTracking"
    }
}
