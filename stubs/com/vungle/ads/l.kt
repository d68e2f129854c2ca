// Stand-in for an internal class of the Vungle SDK (obfuscated l; not served): only the members
// this app's code calls.
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

open class l {
    companion object {
        /** The SDK's error-report step; the stand-in has nothing to report to. */
        @JvmStatic
        fun a(reason: Sdk.SDKError.b_2?, message: String?, placementId: String?, creativeId: String?, eventId: String?) {}
    }
}
