// Stand-in for Vungle's AdMob mediation adapter (com.google.ads.mediation.vungle, not served): only the members
// this app's code calls (its obfuscated field accessors a, b, c, d, f among them).
package com.google.ads.mediation.vungle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.vungle.ads.AdConfig
import com.vungle.ads.BaseAdListener
import com.vungle.ads.Z_2
import com.vungle.ads.k0_2

class VungleMediationAdapter(
    val adConfig: AdConfig?,
    val loadCallback: MediationAdLoadCallback<*, *>,
    val userId: String?,
) : BaseAdListener {
    var ad: Z_2? = null

    override fun onAdFailedToLoad(ad: Z_2, error: k0_2) {
        loadCallback.onFailure(getAdError(error))
    }

    companion object {
        const val TAG = "VungleMediationAdapter"

        @JvmStatic
        fun getAdError(error: k0_2): AdError = AdError(error.code, error.message ?: "", "com.vungle.ads")

        @JvmStatic
        fun a(adapter: VungleMediationAdapter): AdConfig? = adapter.adConfig

        @JvmStatic
        fun b(adapter: VungleMediationAdapter): MediationAdLoadCallback<*, *> = adapter.loadCallback

        @JvmStatic
        fun c(adapter: VungleMediationAdapter): Z_2 = adapter.ad!!

        @JvmStatic
        fun d(adapter: VungleMediationAdapter): String? = adapter.userId

        @JvmStatic
        fun f(adapter: VungleMediationAdapter, ad: Z_2) {
            adapter.ad = ad
        }
    }
}
