// Stand-in for a Vungle SDK full-screen ad (obfuscated Z; not served): only the members this app's code calls.
// It loads no ad: load reports "no fill" to its listener.
package com.vungle.ads

import android.content.Context

class Z_2(val context: Context, val placementId: String, val adConfig: AdConfig?) {
    var adListener: BaseAdListener? = null
    var userId: String? = null
        private set

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun load(adMarkup: String?) {
        adListener?.onAdFailedToLoad(this, k0_2(10001, "no fill"))
    }
}
