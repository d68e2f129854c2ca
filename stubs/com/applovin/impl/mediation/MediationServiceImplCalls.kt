// Stand-in for the static member f of MediationServiceImpl in the AppLovin SDK version this app was
// built with; served AppLovin 13.1 has no such member, so the call is kept here.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.impl.ie
import com.applovin.impl.mediation.ads.a_2

object MediationServiceImplCalls {
    /** The SDK's deferred ad-load step; the stand-in loads no ad. */
    @JvmStatic
    fun f(service: MediationServiceImpl?, spec: ie?, adapter: g_2?, activity: Activity?, listener: a_2.a_3?) {}
}
