// Stand-in for the AppsFlyer ad-revenue SDK's AppsFlyerAdRevenue (not served): only the members this
// app's code calls. Initialising it records nothing.
package com.appsflyer.adrevenue

import android.app.Application

class AppsFlyerAdRevenue private constructor(val application: Application) {

    class Builder(private val application: Application) {
        fun build(): AppsFlyerAdRevenue = AppsFlyerAdRevenue(application)
    }

    companion object {
        @JvmStatic
        fun initialize(adRevenue: AppsFlyerAdRevenue) {
        }
    }
}
